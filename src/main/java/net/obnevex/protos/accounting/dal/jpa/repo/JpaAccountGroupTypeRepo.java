/*
 * JPA repository for AccountGroupType, backed by JpaAccountGroupType, whose query building is the
 * base class's own with only a null guard added in front.
 */
package net.obnevex.protos.accounting.dal.jpa.repo;

import net.obnevex.protos.accounting.dal.api.AccountGroupTypeRepo;
import net.obnevex.protos.accounting.dal.jpa.entity.JpaAccountGroupType;
import net.obnevex.protos.accounting.infra.entity.AccountGroupType;
import net.obnevex.protos.accounting.infra.query.AccountGroupTypeQuery;
import net.obnevex.protos.accounting.infra.ref.AccountGroupTypeRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAccountGroupTypeRepo extends JpaAppEntityRepoBase<AccountGroupType, AccountGroupTypeRef, AccountGroupTypeQuery, JpaAccountGroupType>
        implements AccountGroupTypeRepo {

    /**
     * Hands the base the AccountGroupType, ref, query and JpaAccountGroupType classes in the order
     * its constructor declares them.
     */
    public JpaAccountGroupTypeRepo() {
        super(AccountGroupType.class, AccountGroupTypeRef.class, AccountGroupTypeQuery.class, JpaAccountGroupType.class);
    }

    @Override
    public JpaQueryBuilder<AccountGroupType, AccountGroupTypeRef, AccountGroupTypeQuery, JpaAccountGroupType> queryBuilder(AccountGroupTypeQuery q) {
        // With no query given, a new AccountGroupTypeQuery is built, so callers may pass null
        // instead of creating an empty query themselves.
        if (q == null) {
            q = new AccountGroupTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
