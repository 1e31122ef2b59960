/*
 * Repository type for AppMultiTenancyConfig entities, tied to their ref and query types. It adds
 * no methods, so all its operations come from AppEntityRepo.
 */
package net.obnevex.protos.drivers.multitenantcy.dal.mongodb.repo;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.drivers.multitenancy.infra.entity.AppMultiTenancyConfig;
import net.obnevex.protos.drivers.multitenancy.infra.query.AppMultiTenancyConfigQuery;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppMultiTenancyConfigRef;

public interface AppMultiTenancyConfigRepo extends AppEntityRepo<AppMultiTenancyConfig, AppMultiTenancyConfigRef, AppMultiTenancyConfigQuery> {
}
