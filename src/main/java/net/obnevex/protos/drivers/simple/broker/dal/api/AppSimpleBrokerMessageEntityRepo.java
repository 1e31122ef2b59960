/*
 * Repository type for AppSimpleBrokerMessageEntity, the simple broker's stored messages, bound to
 * their ref and query types. Every operation it offers is inherited from AppEntityRepo.
 */
package net.obnevex.protos.drivers.simple.broker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.drivers.simple.broker.infra.entity.AppSimpleBrokerMessageEntity;
import net.obnevex.protos.drivers.simple.broker.infra.query.AppSimpleBrokerMessageEntityQuery;
import net.obnevex.protos.drivers.simple.broker.infra.ref.AppSimpleBrokerMessageEntityRef;

public interface AppSimpleBrokerMessageEntityRepo extends AppEntityRepo<AppSimpleBrokerMessageEntity, AppSimpleBrokerMessageEntityRef, AppSimpleBrokerMessageEntityQuery> {
}
