package net.obnevex.protos.multitenancy.admin.ws.rest;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.multitenancy.admin.service.api.AppMultiTenancyAdminModule;
import net.obnevex.protos.multitenancy.infra.entity.AppMultiTenancyConfig;
import net.obnevex.protos.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.multitenancy.infra.entity.AppTenantMaintenance;
import net.obnevex.protos.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.multitenancy.infra.ref.AppIdRef;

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
@TypeScriptService("MultiTenancyAdmin")
@TypeScriptAuthorized
@RequestMapping(
        value = {"/multi-tenancy-admin"}
)
@AppModuleWS(value = AppMultiTenancyAdminModule.class)
@Generated
public class AppMultiTenancyAdminWS extends AppModuleWSBase {

    @Autowired
    private AppMultiTenancyAdminModule multiTenancyAdmin;

    public AppMultiTenancyAdminWS() {
        super("MultiTenancyAdmin");
    }

    @PostMapping("/action/reload-all")
    @GeneratorKeep
    public ResponseEntity<Boolean> reloadAll(
    ) {
        return okVoid(() -> multiTenancyAdmin.reloadAll(AppPrincipal.of()));
    }

    @PutMapping("/tenant")
    public ResponseEntity<AppTenantConfig> updateTenant(
            @RequestBody AppTenantConfig config
    ) {
        return updated(() -> multiTenancyAdmin.updateTenant(AppPrincipal.of(), config));
    }

    @PostMapping("/tenant")
    public ResponseEntity<AppTenantConfig> addTenant(
            @RequestBody AppTenantConfig config
    ) {
        return created(() -> multiTenancyAdmin.addTenant(AppPrincipal.of(), config));
    }

    @DeleteMapping("/tenant/{id}")
    public ResponseEntity<Boolean> removeTenant(
            @PathVariable("id") String id
    ) {
        return removed(() -> multiTenancyAdmin.removeTenant(AppPrincipal.of(), id));
    }

    @DeleteMapping("/tenants")
    public ResponseEntity<Boolean> removeTenants(
            @RequestBody
            String[] ids
    ) {
        return removed(() -> multiTenancyAdmin.removeTenants(AppPrincipal.of(), ids));
    }

    @GetMapping("/tenant/id/{id}")
    public ResponseEntity<AppTenantConfigData> findTenantById(
            @PathVariable("id") String id
    ) {
        return foundOptional(() -> multiTenancyAdmin.findTenantById(AppPrincipal.of(), id));
    }

    @GetMapping("/tenant")
    public ResponseEntity<List<AppTenantConfigData>> findTenants(
    ) {
        return foundList(() -> multiTenancyAdmin.findTenants(AppPrincipal.of()));
    }

    @PutMapping("/tenant-maintenance")
    public ResponseEntity<Boolean> updateTenantMaintenance(
            @RequestBody AppTenantMaintenance config
    ) {
        return updated(() -> multiTenancyAdmin.updateTenantMaintenance(AppPrincipal.of(), config));
    }

    @GetMapping("/module-ref")
    public ResponseEntity<List<AppModuleRef>> findModuleRefs(
    ) {
        return foundList(() -> multiTenancyAdmin.findModuleRefs(AppPrincipal.of()));
    }

    @GetMapping("/app-family-ref")
    public ResponseEntity<List<AppFamilyRef>> findAppFamilyRefs(
    ) {
        return foundList(() -> multiTenancyAdmin.findAppFamilyRefs(AppPrincipal.of()));
    }

    @PostMapping("/module/find-refs")
    public ResponseEntity<AppModuleRefResult> findModuleRefsByQuery(
            @RequestBody
            AppModuleRefBundleQuery query
    ) {
        return foundOne(() -> multiTenancyAdmin.findModuleRefsByQuery(AppPrincipal.of(), query));
    }

    @GetMapping("/app-data-set-ref/family/{familyId}")
    public ResponseEntity<List<AppDataSetRef>> findAppDataSetRefsByFamily(
            @PathVariable("familyId") String familyId
    ) {
        return foundList(() -> multiTenancyAdmin.findAppDataSetRefsByFamily(AppPrincipal.of(), familyId));
    }

    @GetMapping("/app-id-ref/family/{familyId}")
    public ResponseEntity<List<AppIdRef>> findAppIdRefsByFamily(
            @PathVariable("familyId") String familyId
    ) {
        return foundList(() -> multiTenancyAdmin.findAppIdRefsByFamily(AppPrincipal.of(), familyId));
    }

    @GetMapping("/tenant-data-list")
    public ResponseEntity<List<AppTenantConfigData>> findTenantDataList(
    ) {
        return foundList(() -> multiTenancyAdmin.findTenantDataList(AppPrincipal.of()));
    }

    @GetMapping("/tenant-data/id/{id}")
    public ResponseEntity<AppTenantConfigData> findTenantDataById(
            @PathVariable("id") String id
    ) {
        return foundOptional(() -> multiTenancyAdmin.findTenantDataById(AppPrincipal.of(), id));
    }

    @GetMapping("/action/reload-app-tenant-manager-config")
    public ResponseEntity<AppMultiTenancyConfig> reloadAppTenantManagerConfig(
    ) {
        return foundOne(() -> multiTenancyAdmin.reloadAppTenantManagerConfig(AppPrincipal.of()));
    }

    @PostMapping("/action/calculate-price")
    public ResponseEntity<AppPricingResult> calculatePrice(
            @RequestBody AppTenantConfig config
    ) {
        return foundOne(() -> multiTenancyAdmin.calculatePrice(AppPrincipal.of(), config));
    }
}
