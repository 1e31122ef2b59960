package net.obnevex.protos.extensions.settings.ws.rest;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.BooleanHolder;
import net.obnevex.protos.core.infra.model.StringHolder;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;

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
@RequestMapping("/settings")
@AppModuleWS(AppCoreModule.class)
@Generated
public class AppSettingsFacadeWS extends AppFacadeWSBase {

    @Autowired
    private AppSettingsService settingsModule;

    public AppSettingsFacadeWS() {
        super("Core", "AppSettings");
    }

    @GetMapping(value = "user-config/param/{module}/{name}")
    public ResponseEntity<StringHolder> findUserConfigParam(
            @PathVariable(value = "module") String module,
            @PathVariable(value = "name") String name
    ) {
        return foundOne(() -> new StringHolder(settingsModule.findUserConfigValue(
                AppPrincipal.of().getUser(), module, name, String.class)
        ));
    }

    @PostMapping(value = "user-config/param/{module}/{name}")
    public ResponseEntity<BooleanHolder> updateUserConfigParam(
            @PathVariable(value = "module") String module,
            @PathVariable(value = "name") String name,
            @RequestBody StringHolder value
    ) {
        return foundOne(() -> {
            NAssert.requireNamedNonBlank(value, "value");
            settingsModule.updateUserConfigValue(
                    AppPrincipal.of().getUser(), module, name, value.getValue()
            );
            return new BooleanHolder(true);
        });
    }
}
