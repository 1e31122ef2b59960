/*
 * Declares the service contract for a multi-tenant application: listing and finding tenant data
 * and info, adding, updating and removing tenants, reloading manager and tenant configuration,
 * pricing a tenant configuration, and querying module, family, data-set and id references. Lookups
 * by tenant id return NOptional, so callers handle an absent tenant without null checks. Any
 * shared state or required call order is left to implementations.
 */
package net.obnevex.protos.extensions.multitenancy.service.spi;

import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppMultiTenancyConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppIdRef;

public interface AppMultiTenancySPI {
    List<AppTenantConfigData> findTenantDataList();

    NOptional<AppTenantConfigData> findTenantDataById(String tenantId);

    AppMultiTenancyConfigBase reloadAppTenantManagerConfig();

    /**
     * The only operation here marked GeneratorDiscard with the value "ws"; it returns nothing to
     * the caller.
     */
    @GeneratorDiscard("ws")
    void reloadAllTenantConfigs();

    boolean removeTenant(String tenantId);

    boolean removeTenants(String[] tenantIds);

    AppTenantConfigBase updateTenant(AppTenantConfigBase tenantConfig);

    AppTenantConfigBase addTenant(AppTenantConfigBase tenantConfig);

    NOptional<AppTenantConfigInfo> getTenantConfigInfoById(String tenantId);

    Set<String> findTenantIds();

    /**
     * Accepts the same tenant configuration type as addTenant and updateTenant, so one object can
     * be priced and then submitted.
     */
    AppPricingResult calculatePrice(AppTenantConfigBase tenantConfig);

    List<AppModuleRef> findModuleRefs();

    List<AppFamilyRef> findAppFamilyRefs();

    AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery query);

    List<AppDataSetRef> findAppDataSetRefsByFamily(String family);

    List<AppIdRef> findAppIdRefsByFamily(String family);

    List<AppTenantConfigInfo> findTenantInfos();
}
