/*
 * JPA repository for AccTransaction that builds queries through JpaAppEntityRepoBase and adds one
 * extra condition, taken from the query's account selector.
 */
package net.obnevex.protos.accounting.dal.jpa.repo;

import net.obnevex.protos.accounting.dal.api.AccTransactionRepo;
import net.obnevex.protos.accounting.dal.jpa.entity.JpaAccTransaction;
import net.obnevex.protos.accounting.infra.entity.AccTransaction;
import net.obnevex.protos.accounting.infra.query.AccTransactionQuery;
import net.obnevex.protos.accounting.infra.ref.AccTransactionRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAccTransactionRepo extends JpaAppEntityRepoBase<AccTransaction, AccTransactionRef, AccTransactionQuery, JpaAccTransaction>
        implements AccTransactionRepo {

    public JpaAccTransactionRepo() {
        super(AccTransaction.class, AccTransactionRef.class, AccTransactionQuery.class, JpaAccTransaction.class);
    }

    @Override
    public JpaQueryBuilder<AccTransaction, AccTransactionRef, AccTransactionQuery, JpaAccTransaction> queryBuilder(AccTransactionQuery q) {
        // A null query becomes a new AccTransactionQuery before use; without this, the
        // whereAccount() call below would throw a NullPointerException.
        if (q == null) {
            q = new AccTransactionQuery();
        }
        // The base builder is made first, then the query's account selector is chained onto it
        // under the property name "account".
        return super.queryBuilder(q)
                .whereRefQuerySelector("account", q.whereAccount());
    }
}
