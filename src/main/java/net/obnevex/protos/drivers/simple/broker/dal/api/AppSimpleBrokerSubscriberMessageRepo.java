/*
 * Repository type for AppSimpleBrokerSubscriberMessage rows, each the delivery of one message to
 * one subscriber, with matching ref and query types. It declares no methods beyond those of
 * AppEntityRepo.
 */
package net.obnevex.protos.drivers.simple.broker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.drivers.simple.broker.infra.entity.AppSimpleBrokerSubscriberMessage;
import net.obnevex.protos.drivers.simple.broker.infra.query.AppSimpleBrokerSubscriberMessageQuery;
import net.obnevex.protos.drivers.simple.broker.infra.ref.AppSimpleBrokerSubscriberMessageRef;

public interface AppSimpleBrokerSubscriberMessageRepo extends AppEntityRepo<AppSimpleBrokerSubscriberMessage, AppSimpleBrokerSubscriberMessageRef, AppSimpleBrokerSubscriberMessageQuery> {
}
