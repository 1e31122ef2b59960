/*
 * Exposes the multitenancy administration module as a Spring service: tenant editing and lookup,
 * catalogue queries, pricing, metrics, tenant-id helpers and the module's own configuration.
 * Almost every method forwards unchanged to AppTenantManagerService. The two module-configuration
 * methods go to ManagerConfigModuleService instead. Metric increments and the two id checks that
 * read stored tenants and subscription requests are wrapped here in Sudo.callGlobal. The tenant
 * edit and lookup calls are not wrapped here, because the manager service already wraps them
 * itself.
 */
package net.obnevex.protos.multitenancy.admin.service.impl;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppMultiTenancyConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantMaintenance;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppIdRef;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantMetric;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserMetric;
import net.obnevex.protos.multitenancy.admin.infra.model.AppMultiTenancyAdminConfigModel;
import net.obnevex.protos.multitenancy.admin.service.api.AppMultiTenancyAdminModule;
import net.obnevex.protos.multitenancy.admin.service.impl.business.AppTenantManagerService;
import net.obnevex.protos.multitenancy.admin.service.impl.entity.ManagerConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "MultiTenancyAdmin", moduleType = AppModuleType.LIB)
@PulledUp
public class AppMultiTenancyAdminModuleImpl implements AppMultiTenancyAdminModule {

    /**
     * Handles every call except the module-configuration reads and writes.
     */
    @Autowired
    private AppTenantManagerService tenantManagerService;


    /**
     * Handles only updateModuleConfig and findModuleConfig, keeping module settings apart from
     * tenant data.
     */
    @Autowired
    private ManagerConfigModuleService managerConfigModuleService;

    public void reloadAll() {
        tenantManagerService.reloadAll();
    }

    public AppTenantConfigBase updateTenant(AppTenantConfigBase config) {
        // Runs in the global context, but only through the Sudo.callGlobal inside
        // AppTenantManagerService.updateTenant; addTenant, removeTenant, removeTenants,
        // findTenantById and findTenants work the same way.
        return tenantManagerService.updateTenant(config);
    }

    public AppTenantConfigBase addTenant(AppTenantConfigBase config) {
        return tenantManagerService.addTenant(config);
    }

    public boolean removeTenant(String id) {
        return tenantManagerService.removeTenant(id);
    }

    @Override
    public boolean removeTenants(String[] ids) {
        return tenantManagerService.removeTenants(ids);
    }

    public NOptional<AppTenantConfigData> findTenantById(String id) {
        // Reaches the same lookup as findTenantDataById, but through a Sudo.callGlobal wrapper in
        // the manager service; findTenantDataById calls the tenant manager directly in the
        // caller's context.
        return tenantManagerService.findTenantById(id);
    }

    public List<AppTenantConfigData> findTenants() {
        return tenantManagerService.findTenants();
    }

    public boolean updateTenantMaintenance(AppTenantMaintenance config) {
        return tenantManagerService.updateTenantMaintenance(config);
    }

    public List<AppModuleRef> findModuleRefs() {
        return tenantManagerService.findModuleRefs();
    }

    @Override
    public List<AppFamilyRef> findAppFamilyRefs() {
        return tenantManagerService.findAppFamilyRefs();
    }

    public AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery query) {
        return tenantManagerService.findModuleRefsByQuery(query);
    }

    public List<AppDataSetRef> findAppDataSetRefsByFamily(String family) {
        return tenantManagerService.findAppDataSetRefsByFamily(family);
    }

    public List<AppIdRef> findAppIdRefsByFamily(String family) {
        return tenantManagerService.findAppIdRefsByFamily(family);
    }

    @Override
    public List<AppTenantConfigData> findTenantDataList() {
        return tenantManagerService.findTenantDataList();
    }

    @Override
    public NOptional<AppTenantConfigData> findTenantDataById(String id) {
        return tenantManagerService.findTenantDataById(id);
    }

    public AppMultiTenancyConfigBase reloadAppTenantManagerConfig() {
        return tenantManagerService.reloadAppTenantManagerConfig();
    }

    public AppPricingResult calculatePrice(AppTenantConfigBase config) {
        return tenantManagerService.calculatePrice(config);
    }

    /**
     * The administration's records (metrics, subscription requests...) are shared entities, kept
     * in the shared database: their calls run in the global context, as the tenant calls do.
     */
    public AppTenantUserMetric incUserMetric(AppTenantUserMetric config) {
        return Sudo.callGlobal(() -> tenantManagerService.incUserMetric(config));
    }

    public AppTenantMetric incMetric(AppTenantMetric config) {
        return Sudo.callGlobal(() -> tenantManagerService.incMetric(config));
    }

    public String validTenantId(String tenantId) {
        // Left unwrapped because normalising the id is a pure string transform that reads no
        // stored data.
        return tenantManagerService.validTenantId(tenantId);
    }

    public boolean isUsedId(String tenantId) {
        // Checks registered tenant ids and pending subscription requests, both of which are read
        // from the shared store.
        return Sudo.callGlobal(() -> tenantManagerService.isUsedId(tenantId));
    }

    public List<String> generateValidTenantId(String tenantId) {
        // Takes the same global route as isUsedId, since each generated candidate is checked
        // against registered ids and subscription requests.
        return Sudo.callGlobal(() -> tenantManagerService.generateValidTenantId(tenantId));
    }

    public AppTenantMetric incUserGlobalMetric(AppTenantUserMetric config) {
        // Writes to the tenant-wide metric table, not the per-user one, so it is also run globally
        // like the other increments.
        return Sudo.callGlobal(() -> tenantManagerService.incUserGlobalMetric(config));
    }

    @Override
    public AppMultiTenancyAdminConfigModel updateModuleConfig(AppMultiTenancyAdminConfigModel value) {
        // Passes the model through to the config service and returns whatever that service
        // returns.
        return managerConfigModuleService.updateModuleConfig(value);
    }

    @Override
    public AppMultiTenancyAdminConfigModel findModuleConfig() {
        return managerConfigModuleService.findModuleConfig();
    }
}
