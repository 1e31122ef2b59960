/*
 * Binds MxMessageDisposition with its ref and query types to AppEntityRepo; it declares no
 * methods, so every operation is inherited.
 */
package net.obnevex.protos.modules.messages.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition;
import net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;

public interface MxMessageDispositionRepo extends AppEntityRepo<MxMessageDisposition, MxMessageDispositionRef, MxMessageDispositionQuery> {
}
