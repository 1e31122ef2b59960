/*
 * Repository type for AppTenantConfig entities and their ref and query types. It declares nothing
 * itself and inherits every operation from AppEntityRepo.
 */
package net.obnevex.protos.drivers.multitenantcy.dal.mongodb.repo;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.drivers.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.drivers.multitenancy.infra.query.AppTenantConfigQuery;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppTenantConfigRef;

public interface AppTenantConfigRepo extends AppEntityRepo<AppTenantConfig, AppTenantConfigRef, AppTenantConfigQuery> {
}
