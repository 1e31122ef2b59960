/*
 * Binds MxMessageThread with its ref and query types to AppEntityRepo and adds no methods, so all
 * operations are inherited.
 */
package net.obnevex.protos.modules.messages.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageThread;
import net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef;

public interface MxMessageThreadRepo extends AppEntityRepo<MxMessageThread, MxMessageThreadRef, MxMessageThreadQuery> {
}
