package net.obnevex.protos.multitenancy.admin.ws.rest;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppMultiTenancyConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantMaintenance;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppIdRef;
import net.obnevex.protos.multitenancy.admin.service.api.AppMultiTenancyAdminModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService(value = "MultiTenancyAdmin")
@TypeScriptAuthorized
@RequestMapping("/multitenancy-admin")
@AppModuleWS(AppMultiTenancyAdminModule.class)
@Generated
public class AppMultiTenancyAdminWS extends AppModuleWSBase {
    @Autowired
    private AppMultiTenancyAdminModule multiTenancyAdmin;
    public AppMultiTenancyAdminWS(){
        super("MultiTenancyAdmin");
    }




    /**
     *  calls method {@code reloadAll}
     */
    @PostMapping("action/reload-all")
    @GeneratorKeep
    public ResponseEntity<Boolean> reloadAll() {
        return okVoid(()-> multiTenancyAdmin.reloadAll());
    }

    /**
     *  calls method {@code updateTenant}
     */
    @PutMapping("tenant")
    public ResponseEntity<AppTenantConfigBase> updateTenant(@RequestBody AppTenantConfigBase config) {
        return updated(()-> multiTenancyAdmin.updateTenant(config));
    }

    /**
     *  calls method {@code addTenant}
     */
    @PostMapping("tenant")
    public ResponseEntity<AppTenantConfigBase> addTenant(@RequestBody AppTenantConfigBase config) {
        return created(()-> multiTenancyAdmin.addTenant(config));
    }

    /**
     *  calls method {@code removeTenant}
     */
    @DeleteMapping("tenant/{id}")
    public ResponseEntity<Boolean> removeTenant(@PathVariable("id") String id) {
        return removed(()-> multiTenancyAdmin.removeTenant(id));
    }

    /**
     *  calls method {@code removeTenants}
     */
    @DeleteMapping("tenants")
    public ResponseEntity<Boolean> removeTenants(@RequestBody String[] ids) {
        return removed(()-> multiTenancyAdmin.removeTenants(ids));
    }

    /**
     *  calls method {@code findTenantById}
     */
    @GetMapping("tenant/id/{id}")
    public ResponseEntity<AppTenantConfigData> findTenantById(@PathVariable("id") String id) {
        return foundOptional(()-> multiTenancyAdmin.findTenantById(id));
    }

    /**
     *  calls method {@code findTenants}
     */
    @GetMapping("tenant")
    public ResponseEntity<List<AppTenantConfigData>> findTenants() {
        return foundList(()-> multiTenancyAdmin.findTenants());
    }

    /**
     *  calls method {@code updateTenantMaintenance}
     */
    @PutMapping("tenant-maintenance")
    public ResponseEntity<Boolean> updateTenantMaintenance(@RequestBody AppTenantMaintenance config) {
        return updated(()-> multiTenancyAdmin.updateTenantMaintenance(config));
    }

    /**
     *  calls method {@code findModuleRefs}
     */
    @GetMapping("module-ref")
    public ResponseEntity<List<AppModuleRef>> findModuleRefs() {
        return foundList(()-> multiTenancyAdmin.findModuleRefs());
    }

    /**
     *  calls method {@code findAppFamilyRefs}
     */
    @GetMapping("app-family-ref")
    public ResponseEntity<List<AppFamilyRef>> findAppFamilyRefs() {
        return foundList(()-> multiTenancyAdmin.findAppFamilyRefs());
    }

    /**
     *  calls method {@code findModuleRefsByQuery}
     */
    @PostMapping("module/find-refs")
    public ResponseEntity<AppModuleRefResult> findModuleRefsByQuery(@RequestBody AppModuleRefBundleQuery query) {
        return foundOne(()-> multiTenancyAdmin.findModuleRefsByQuery(query));
    }

    /**
     *  calls method {@code findAppDataSetRefsByFamily}
     */
    @GetMapping("app-data-set-ref/family/{familyId}")
    public ResponseEntity<List<AppDataSetRef>> findAppDataSetRefsByFamily(@PathVariable("familyId") String familyId) {
        return foundList(()-> multiTenancyAdmin.findAppDataSetRefsByFamily(familyId));
    }

    /**
     *  calls method {@code findAppIdRefsByFamily}
     */
    @GetMapping("app-id-ref/family/{familyId}")
    public ResponseEntity<List<AppIdRef>> findAppIdRefsByFamily(@PathVariable("familyId") String familyId) {
        return foundList(()-> multiTenancyAdmin.findAppIdRefsByFamily(familyId));
    }

    /**
     *  calls method {@code findTenantDataList}
     */
    @GetMapping("tenant-data-list")
    public ResponseEntity<List<AppTenantConfigData>> findTenantDataList() {
        return foundList(()-> multiTenancyAdmin.findTenantDataList());
    }

    /**
     *  calls method {@code findTenantDataById}
     */
    @GetMapping("tenant-data/id/{id}")
    public ResponseEntity<AppTenantConfigData> findTenantDataById(@PathVariable("id") String id) {
        return foundOptional(()-> multiTenancyAdmin.findTenantDataById(id));
    }

    /**
     *  calls method {@code reloadAppTenantManagerConfig}
     */
    @GetMapping("action/reload-app-tenant-manager-config")
    public ResponseEntity<AppMultiTenancyConfigBase> reloadAppTenantManagerConfig() {
        return foundOne(()-> multiTenancyAdmin.reloadAppTenantManagerConfig());
    }

    /**
     *  calls method {@code calculatePrice}
     */
    @PostMapping("action/calculate-price")
    public ResponseEntity<AppPricingResult> calculatePrice(@RequestBody AppTenantConfigBase config) {
        return foundOne(()-> multiTenancyAdmin.calculatePrice(config));
    }
}
