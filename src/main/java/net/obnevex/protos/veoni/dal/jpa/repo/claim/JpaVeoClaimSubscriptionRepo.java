/*
 * JPA repository for claim subscriptions. Beyond the base class's storage, it only lets queries
 * filter by the referenced subscription and claim.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.claim;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoClaimSubscriptionRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.claim.JpaVeoClaimSubscription;
import net.obnevex.protos.veoni.infra.entity.VeoClaimSubscription;
import net.obnevex.protos.veoni.infra.query.VeoClaimSubscriptionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoClaimSubscriptionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoClaimSubscriptionRepo extends JpaAppEntityRepoBase<VeoClaimSubscription, VeoClaimSubscriptionRef, VeoClaimSubscriptionQuery, JpaVeoClaimSubscription>
        implements VeoClaimSubscriptionRepo {

    public JpaVeoClaimSubscriptionRepo() {
        super(VeoClaimSubscription.class, VeoClaimSubscriptionRef.class, VeoClaimSubscriptionQuery.class, JpaVeoClaimSubscription.class);
    }

    @Override
    public JpaQueryBuilder<VeoClaimSubscription, VeoClaimSubscriptionRef, VeoClaimSubscriptionQuery, JpaVeoClaimSubscription> queryBuilder(VeoClaimSubscriptionQuery q) {
        // A null query becomes an empty one, so q.whereSubscription() and q.whereClaim() are never
        // called on null.
        if (q == null) {
            q = new VeoClaimSubscriptionQuery();
        }

        // The first argument of each selector is the attribute path in the JPA entity, and the
        // second is the value taken from the query. Renaming an entity field means changing this
        // string too.
        return super.queryBuilder(q)
                .whereRefQuerySelector("subscription", q.whereSubscription())
                .whereRefQuerySelector("claim", q.whereClaim())
        ;
    }
}
