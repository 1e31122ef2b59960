/*
 * Spring-managed JPA repository for AccAccount that hands all work to JpaAppEntityRepoBase, adding
 * only a guard so that a null query is treated as a fresh one.
 */
package net.obnevex.protos.accounting.dal.jpa.repo;

import net.obnevex.protos.accounting.dal.api.AccAccountRepo;
import net.obnevex.protos.accounting.dal.jpa.entity.JpaAccAccount;
import net.obnevex.protos.accounting.infra.entity.AccAccount;
import net.obnevex.protos.accounting.infra.query.AccAccountQuery;
import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAccAccountRepo extends JpaAppEntityRepoBase<AccAccount, AccAccountRef, AccAccountQuery, JpaAccAccount>
        implements AccAccountRepo {

    /**
     * The four class tokens tell the base which domain type, ref type, query type and JPA entity
     * type it works with, in the order its constructor takes them.
     */
    public JpaAccAccountRepo() {
        super(AccAccount.class, AccAccountRef.class, AccAccountQuery.class, JpaAccAccount.class);
    }

    @Override
    public JpaQueryBuilder<AccAccount, AccAccountRef, AccAccountQuery, JpaAccAccount> queryBuilder(AccAccountQuery q) {
        // Replacing null with a new AccAccountQuery means the base builder never receives null.
        if (q == null) {
            q = new AccAccountQuery();
        }
        return super.queryBuilder(q);
    }
}
