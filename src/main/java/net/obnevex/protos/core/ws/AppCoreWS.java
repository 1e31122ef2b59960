package net.obnevex.protos.core.ws;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppEntityLimitations;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppPrincipalData;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.security.ChangePasswordRequest;
import net.obnevex.protos.core.ws.util.AppCallInfoBuilder;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.core.ws.util.CoreWSHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("Core")
@TypeScriptAuthorized
@RequestMapping("/core")
@AppModuleWS(AppCoreModule.class)
@Generated
public class AppCoreWS extends AppModuleWSBase {

    @Autowired
    private AppCoreModule core;

    public AppCoreWS() {
        super("Core");
    }

    @GetMapping("is-user-allowed-permission/{permission}")
    public ResponseEntity<Boolean> isUserAllowedPermission(@PathVariable("permission") String permission) {
        return foundOne(() -> core.isUserAllowedPermission(permission));
    }

    @GetMapping("whoami")
    public ResponseEntity<AppPrincipalData> whoami() {
        return foundOne(() -> new AppPrincipalData(AppPrincipal.of()));
    }

    @PostMapping("change-my-password")
    public ResponseEntity<Boolean> changePassword(@RequestBody ChangePasswordRequest passwordModel) {
        return created(() -> core.changePassword(passwordModel));
    }

    @GetMapping("app-version/get")
    public ResponseEntity<String> getAppVersion() {
        return foundOne(() -> core.getAppVersion());
    }

    @GetMapping("core-version/get")
    public ResponseEntity<String> getCoreVersion() {
        return foundOne(() -> core.getCoreVersion());
    }

    @GetMapping("module")
    public ResponseEntity<List<AppModuleRef>> findModules() {
        return foundList(() -> core.findModuleRefs());
    }

    @PostMapping("module/find-refs")
    public ResponseEntity<AppModuleRefResult> findModuleRefsByQuery(@RequestBody AppModuleRefBundleQuery query) {
        return foundOne(() -> core.findModuleRefsByQuery(query));
    }

    @GetMapping("refresh-principal")
    @GeneratorKeep
    public ResponseEntity<AppPrincipalData> refreshPrincipal() {
        return foundOne(() -> {
            AppCallInfo ci = AppCallInfoBuilder.of(CoreWSHelper.getCurrentHttpRequest());
            return new AppPrincipalData( core.refreshPrincipal(AppPrincipal.of().getToken(), ci));
        });
    }

    @GeneratorKeep
    @GetMapping("/entity-limitations/{entity}")
    public ResponseEntity<AppEntityLimitations> findEntityLimitations(@PathVariable("entity") String entity) {
        return created(() -> core.findEntityLimitations(entity));
    }

    @GetMapping("authenticator")
    public ResponseEntity<List<AppAuthenticatorRef>> findAuthenticators() {
        return foundList(() -> core.findAuthenticators());
    }


    @PostMapping("/reset-password/by-id/{id}")
    public ResponseEntity<Boolean> resetPasswordById(@PathVariable("id") String id) {
        return updated(() -> core.resetPasswordByRef(AppUserRef.of(id)));
    }


}
