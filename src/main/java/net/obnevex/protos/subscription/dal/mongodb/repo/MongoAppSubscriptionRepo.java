/*
 * Spring repository that stores AppSubscription through MongoRepoBase, using MongoAppSubscription
 * as the document type. It overrides queryBuilder only so that the base class never receives a
 * null query.
 */
package net.obnevex.protos.subscription.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.subscription.dal.api.AppSubscriptionRepo;
import net.obnevex.protos.subscription.dal.mongodb.entity.MongoAppSubscription;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoAppSubscriptionRepo extends MongoRepoBase<AppSubscription, AppSubscriptionRef, AppSubscriptionQuery, MongoAppSubscription> implements AppSubscriptionRepo {
    /**
     * The base class gets all four classes so it can convert between the domain model, the ref,
     * the query and the document.
     */
    public MongoAppSubscriptionRepo() {
        super(AppSubscription.class, AppSubscriptionRef.class, AppSubscriptionQuery.class, MongoAppSubscription.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppSubscription, AppSubscriptionRef, AppSubscriptionQuery, MongoAppSubscription> queryBuilder(AppSubscriptionQuery q) {
        // A null query is replaced with a default-constructed AppSubscriptionQuery, so callers may
        // pass null and super.queryBuilder always gets an object.
        if (q == null) {
            q = new AppSubscriptionQuery();
        }
        return super.queryBuilder(q);
    }
}
