/*
 * Binds MxReceivedMessage with its ref and query types to AppEntityRepo; it declares no methods,
 * so every operation is inherited.
 */
package net.obnevex.protos.modules.messages.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage;
import net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef;

public interface MxReceivedMessageRepo extends AppEntityRepo<MxReceivedMessage, MxReceivedMessageRef, MxReceivedMessageQuery> {
}
