/*
 * JPA repository for AccountGroup; it passes its four types to JpaAppEntityRepoBase and relies on
 * the base for every query, adding no conditions of its own.
 */
package net.obnevex.protos.accounting.dal.jpa.repo;

import net.obnevex.protos.accounting.dal.api.AccountGroupRepo;
import net.obnevex.protos.accounting.dal.jpa.entity.JpaAccountGroup;
import net.obnevex.protos.accounting.infra.entity.AccountGroup;
import net.obnevex.protos.accounting.infra.query.AccountGroupQuery;
import net.obnevex.protos.accounting.infra.ref.AccountGroupRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAccountGroupRepo extends JpaAppEntityRepoBase<AccountGroup, AccountGroupRef, AccountGroupQuery, JpaAccountGroup>
        implements AccountGroupRepo {

    /**
     * Supplies the domain, ref, query and JPA entity classes, in the order the base constructor
     * takes them.
     */
    public JpaAccountGroupRepo() {
        super(AccountGroup.class, AccountGroupRef.class, AccountGroupQuery.class, JpaAccountGroup.class);
    }

    @Override
    public JpaQueryBuilder<AccountGroup, AccountGroupRef, AccountGroupQuery, JpaAccountGroup> queryBuilder(AccountGroupQuery q) {
        // A null query is swapped for a new AccountGroupQuery, so the base always gets an
        // instance.
        if (q == null) {
            q = new AccountGroupQuery();
        }
        return super.queryBuilder(q);
    }
}
