/*
 * Binds MxMessageGroup with its ref and query types to AppEntityRepo and adds no methods, so all
 * operations are inherited.
 */
package net.obnevex.protos.modules.messages.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;

public interface MxMessageGroupRepo extends AppEntityRepo<MxMessageGroup, MxMessageGroupRef, MxMessageGroupQuery> {
}
