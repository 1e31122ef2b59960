/*
 * Repository contract for subscription types, binding AppEntityRepo to the AppSubscriptionType
 * entity, ref and query types; MongoAppSubscriptionTypeRepo implements it.
 */
package net.obnevex.protos.subscription.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.query.AppSubscriptionTypeQuery;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionTypeRef;

public interface AppSubscriptionTypeRepo extends AppEntityRepo<AppSubscriptionType, AppSubscriptionTypeRef, AppSubscriptionTypeQuery> {
}
