/*
 * Declares the administrative operations for multi-tenancy: tenants, tenant maintenance, module,
 * family, data-set and id references, pricing, and the module's own configuration. It has no
 * implementation. Every method takes an AppPrincipal as its first argument, so each call passes
 * the caller's principal to the implementation. Single-item lookups return NOptional instead of a
 * nullable value, and collection lookups return List.
 */
package net.obnevex.protos.multitenancy.admin.service.api;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.multitenancy.admin.infra.model.AppMultiTenancyAdminConfigModel;
import net.obnevex.protos.multitenancy.infra.entity.AppMultiTenancyConfig;
import net.obnevex.protos.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.multitenancy.infra.entity.AppTenantMaintenance;
import net.obnevex.protos.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.multitenancy.infra.ref.AppIdRef;

public interface AppMultiTenancyAdminModule {
    void reloadAll(AppPrincipal sec);

    AppTenantConfig updateTenant(
            AppPrincipal sec,
            AppTenantConfig tenant);

    AppTenantConfig addTenant(
            AppPrincipal sec,
            AppTenantConfig tenant);

    boolean removeTenant(
            AppPrincipal sec,
            String id);

    /**
     * Takes an array of ids but reports one boolean for the whole batch, where removeTenant takes
     * a single id.
     */
    boolean removeTenants(
            AppPrincipal sec,
            String[] ids);

    NOptional<AppTenantConfigData> findTenantById(
            AppPrincipal sec,
            String id);

    List<AppTenantConfigData> findTenants(
            AppPrincipal sec);

    boolean updateTenantMaintenance(
            AppPrincipal sec,
            AppTenantMaintenance maintenance);

    List<AppModuleRef> findModuleRefs(
            AppPrincipal sec);

    List<AppFamilyRef> findAppFamilyRefs(
            AppPrincipal sec);

    /**
     * Query form of findModuleRefs: it takes an AppModuleRefBundleQuery and returns an
     * AppModuleRefResult instead of a plain List.
     */
    AppModuleRefResult findModuleRefsByQuery(
            AppPrincipal sec,
            AppModuleRefBundleQuery query);

    List<AppDataSetRef> findAppDataSetRefsByFamily(
            AppPrincipal sec,
            String familyId);

    List<AppIdRef> findAppIdRefsByFamily(
            AppPrincipal sec
            , String name);

    List<AppTenantConfigData> findTenantDataList(
            AppPrincipal sec
    );

    /**
     * Returns the same type as findTenantById, but its string parameter is named to accept either
     * an id or a name.
     */
    NOptional<AppTenantConfigData> findTenantDataById(
            AppPrincipal sec, String tenantIdOrName
    );

    AppMultiTenancyConfig reloadAppTenantManagerConfig(AppPrincipal sec);

    AppPricingResult calculatePrice(AppPrincipal sec, AppTenantConfig tenant);

    /**
     * Takes and returns AppMultiTenancyAdminConfigModel, the type that findModuleConfig reads
     * back.
     */
    AppMultiTenancyAdminConfigModel updateModuleConfig(AppPrincipal sec, AppMultiTenancyAdminConfigModel config);

    AppMultiTenancyAdminConfigModel findModuleConfig(AppPrincipal sec);

}
