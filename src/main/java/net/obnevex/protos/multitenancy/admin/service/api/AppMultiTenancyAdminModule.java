/*
 * Declares the administration operations for multi-tenancy: adding, updating, removing and looking
 * up tenants, switching tenant maintenance, listing module, family, dataset and id references,
 * pricing a tenant configuration, and reading or replacing this module's own configuration.
 * Callers depend only on these signatures.
 */
package net.obnevex.protos.multitenancy.admin.service.api;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppMultiTenancyConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantMaintenance;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppIdRef;
import net.obnevex.protos.multitenancy.admin.infra.model.AppMultiTenancyAdminConfigModel;

public interface AppMultiTenancyAdminModule {

    void reloadAll();

    AppTenantConfigBase updateTenant(AppTenantConfigBase appTenantConfig);

    AppTenantConfigBase addTenant(AppTenantConfigBase appTenantConfig);

    boolean removeTenant(String tenantCode);

    /**
     * A single boolean covers the whole array, so the caller cannot tell from the result which
     * codes succeeded.
     */
    boolean removeTenants(String[] tenantCodes);

    /**
     * An absent tenant is expressed through the empty NOptional rather than a null result.
     */
    NOptional<AppTenantConfigData> findTenantById(String code);

    List<AppTenantConfigData> findTenants();

    boolean updateTenantMaintenance(AppTenantMaintenance maintenance);

    List<AppModuleRef> findModuleRefs();

    List<AppFamilyRef> findAppFamilyRefs();

    AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery appModuleRefBundleQuery);

    /**
     * The family is passed as a plain string, and the result is a list of dataset references for
     * that family.
     */
    List<AppDataSetRef> findAppDataSetRefsByFamily(String family);

    List<AppIdRef> findAppIdRefsByFamily(String family);

    List<AppTenantConfigData> findTenantDataList();

    NOptional<AppTenantConfigData> findTenantDataById(String tenantCode);

    AppMultiTenancyConfigBase reloadAppTenantManagerConfig();

    /**
     * Takes a tenant configuration as a parameter rather than a tenant code.
     */
    AppPricingResult calculatePrice(AppTenantConfigBase forTenant);

    /**
     * Returns a configuration model of the same type it receives.
     */
    AppMultiTenancyAdminConfigModel updateModuleConfig(AppMultiTenancyAdminConfigModel config);

    AppMultiTenancyAdminConfigModel findModuleConfig();
}
