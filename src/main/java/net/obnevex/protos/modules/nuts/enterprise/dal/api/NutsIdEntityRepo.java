/*
 * Binds NutsShortIdEntity with its ref and query types to AppEntityRepo, the same three types as
 * NutsShortIdEntityRepo, and adds no methods.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsShortIdEntityQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsShortIdEntityRef;

public interface NutsIdEntityRepo extends AppEntityRepo<NutsShortIdEntity, NutsShortIdEntityRef, NutsShortIdEntityQuery> {
}
