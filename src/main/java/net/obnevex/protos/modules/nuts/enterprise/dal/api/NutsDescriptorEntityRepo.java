/*
 * Binds NutsDescriptorEntity with its ref and query types to AppEntityRepo; it declares no
 * methods, so every operation is inherited.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsDescriptorEntityQuery;
import net.obnevex.protos.modules.nuts.enterprise.infra.ref.NutsDescriptorEntityRef;

public interface NutsDescriptorEntityRepo extends AppEntityRepo<NutsDescriptorEntity, NutsDescriptorEntityRef, NutsDescriptorEntityQuery> {
}
