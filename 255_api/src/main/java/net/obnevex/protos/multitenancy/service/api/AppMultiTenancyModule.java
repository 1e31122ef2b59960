/*
 * Declares the contract of a multi-tenancy service: reading tenant configuration data and
 * summaries, adding, updating and removing tenants, reloading the manager and tenant
 * configurations, pricing a tenant configuration, and listing module, family, data set and id
 * references. All methods except getTenantConfigInfoById and findTenantIds take an AppPrincipal as
 * their first argument, so callers must supply the acting principal for them.
 */
package net.obnevex.protos.multitenancy.service.api;

import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.multitenancy.infra.entity.AppMultiTenancyConfig;
import net.obnevex.protos.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.multitenancy.infra.ref.AppIdRef;

public interface AppMultiTenancyModule {

    List<AppTenantConfigData> findTenantDataList(AppPrincipal principal);

    /**
     * Returns an NOptional rather than a bare value, so callers must handle an empty result.
     */
    NOptional<AppTenantConfigData> findTenantDataById(AppPrincipal principal, String tenantId);

    AppMultiTenancyConfig reloadAppTenantManagerConfig(AppPrincipal principal);

    @GeneratorDiscard("ws")
    void reloadAllTenantConfigs(AppPrincipal principal);

    boolean removeTenant(AppPrincipal principal, String id);

    /**
     * Takes a batch of ids but reports a single boolean for the whole call, not one result per id.
     */
    boolean removeTenants(AppPrincipal principal, String[] ids);

    AppTenantConfig updateTenant(AppPrincipal principal, AppTenantConfig tenantConfig);

    AppTenantConfig addTenant(AppPrincipal principal, AppTenantConfig tenantConfig);

    /**
     * Unlike findTenantDataById, needs no principal and yields AppTenantConfigInfo rather than
     * AppTenantConfigData.
     */
    NOptional<AppTenantConfigInfo> getTenantConfigInfoById(String id);

    Set<String> findTenantIds();

    AppPricingResult calculatePrice(AppPrincipal principal, AppTenantConfig config);

    List<AppModuleRef> findModuleRefs(AppPrincipal principal);

    List<AppFamilyRef> findAppFamilyRefs(AppPrincipal principal);

    AppModuleRefResult findModuleRefsByQuery(AppPrincipal principal, AppModuleRefBundleQuery q);

    /**
     * This and findAppIdRefsByFamily both narrow their results to one family, given by its id.
     */
    List<AppDataSetRef> findAppDataSetRefsByFamily(AppPrincipal principal, String familyId);

    List<AppIdRef> findAppIdRefsByFamily(AppPrincipal principal, String familyId);

    List<AppTenantConfigInfo> findTenantInfos(AppPrincipal principal);
}
