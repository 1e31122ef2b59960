/*
 * Binds MxMessage with its ref and query types to AppEntityRepo and adds no methods of its own.
 */
package net.obnevex.protos.modules.messages.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;
import net.obnevex.protos.modules.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;

public interface MxMessageRepo extends AppEntityRepo<MxMessage, MxMessageRef, MxMessageQuery> {
}
