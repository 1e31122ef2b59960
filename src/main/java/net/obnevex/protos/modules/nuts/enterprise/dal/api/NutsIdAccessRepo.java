/*
 * Binds NutsIdAccess with its ref and query types to AppEntityRepo and adds no methods, so all
 * operations are inherited.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsIdAccess;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsIdAccessQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsIdAccessRef;

public interface NutsIdAccessRepo extends AppEntityRepo<NutsIdAccess, NutsIdAccessRef, NutsIdAccessQuery> {
}
