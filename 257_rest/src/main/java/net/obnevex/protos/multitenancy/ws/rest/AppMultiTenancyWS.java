package net.obnevex.protos.multitenancy.ws.rest;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.multitenancy.infra.entity.AppMultiTenancyConfig;
import net.obnevex.protos.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.multitenancy.service.api.AppMultiTenancyModule;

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
@TypeScriptService("MultiTenancy")
@TypeScriptAuthorized
@RequestMapping(value = "/multi-tenancy")
@AppModuleWS(AppMultiTenancyModule.class)
@Generated
public class AppMultiTenancyWS extends AppModuleWSBase {

    @Autowired
    private AppMultiTenancyModule multiTenancy;

    public AppMultiTenancyWS() {
        super("MultiTenancy");
    }


    @GetMapping("tenant-data-list")
    public ResponseEntity<List<AppTenantConfigData>> findTenantDataList() {
        return foundList(
                () -> multiTenancy.findTenantDataList(AppPrincipal.of())
        );
    }

    @GetMapping("tenant-data/id/{id}")
    public ResponseEntity<AppTenantConfigData> findTenantDataById(@PathVariable("id") String id) {
        return foundOptional(
                () -> multiTenancy.findTenantDataById(AppPrincipal.of(), id)
        );
    }

    @GetMapping("action/reload-app-tenant-manager-config")
    public ResponseEntity<AppMultiTenancyConfig> reloadAppTenantManagerConfig() {
        return foundOne(
                () -> multiTenancy.reloadAppTenantManagerConfig(AppPrincipal.of())
        );
    }

    @DeleteMapping("tenant/{id}")
    public ResponseEntity<Boolean> removeTenant(@PathVariable("id") String id) {
        return removed(
                () -> multiTenancy.removeTenant(AppPrincipal.of(), id)
        );
    }

    @DeleteMapping("tenants")
    public ResponseEntity<Boolean> removeTenants(@RequestBody String[] ids) {
        return removed(
                () -> multiTenancy.removeTenants(AppPrincipal.of(), ids)
        );
    }

    @PutMapping("tenant")
    public ResponseEntity<AppTenantConfig> updateTenant(@RequestBody AppTenantConfig config) {
        return updated(
                () -> multiTenancy.updateTenant(AppPrincipal.of(), config)
        );
    }

    @PostMapping("tenant")
    public ResponseEntity<AppTenantConfig> addTenant(@RequestBody AppTenantConfig config) {
        return created(
                () -> multiTenancy.addTenant(AppPrincipal.of(), config)
        );
    }
}
