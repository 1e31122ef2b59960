package net.obnevex.protos.multitenancy.ws.rest;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppMultiTenancyConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.extensions.multitenancy.service.spi.AppMultiTenancySPI;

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
@AppModuleWS(AppMultiTenancySPI.class)
@Generated
public class AppMultiTenancyWS extends AppModuleWSBase {

    @Autowired
    private AppMultiTenancySPI multiTenancy;

    public AppMultiTenancyWS() {
        super("MultiTenancy");
    }


    @GetMapping("tenant-data-list")
    public ResponseEntity<List<AppTenantConfigData>> findTenantDataList() {
        return foundList(
                () -> multiTenancy.findTenantDataList()
        );
    }

    @GetMapping("tenant-data/id/{id}")
    public ResponseEntity<AppTenantConfigData> findTenantDataById(@PathVariable("id") String id) {
        return foundOptional(
                () -> multiTenancy.findTenantDataById(id)
        );
    }

    @GetMapping("action/reload-app-tenant-manager-config")
    public ResponseEntity<AppMultiTenancyConfigBase> reloadAppTenantManagerConfig() {
        return foundOne(
                () -> multiTenancy.reloadAppTenantManagerConfig()
        );
    }

    @DeleteMapping("tenant/{id}")
    public ResponseEntity<Boolean> removeTenant(@PathVariable("id") String id) {
        return removed(
                () -> multiTenancy.removeTenant(id)
        );
    }

    @DeleteMapping("tenants")
    public ResponseEntity<Boolean> removeTenants(@RequestBody String[] ids) {
        return removed(
                () -> multiTenancy.removeTenants(ids)
        );
    }

    @PutMapping("tenant")
    public ResponseEntity<AppTenantConfigBase> updateTenant(@RequestBody AppTenantConfigBase config) {
        return updated(
                () -> multiTenancy.updateTenant(config)
        );
    }

    @PostMapping("tenant")
    public ResponseEntity<AppTenantConfigBase> addTenant(@RequestBody AppTenantConfigBase config) {
        return created(
                () -> multiTenancy.addTenant(config)
        );
    }
}
