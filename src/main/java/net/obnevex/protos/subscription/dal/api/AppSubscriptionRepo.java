/*
 * Repository contract for subscriptions, binding AppEntityRepo to the AppSubscription entity, ref
 * and query types; MongoAppSubscriptionRepo implements it.
 */
package net.obnevex.protos.subscription.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;

public interface AppSubscriptionRepo extends AppEntityRepo<AppSubscription, AppSubscriptionRef, AppSubscriptionQuery> {
}
