package net.obnevex.protos.users.identities.ws.rest;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.users.identities.service.api.AppUserIdentitiesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService(value = "UserIdentities")
@TypeScriptAuthorized
@RequestMapping({"/user-identities"})
@AppModuleWS(AppUserIdentitiesModule.class)
@Generated
public class AppUserIdentitiesWS extends AppModuleWSBase {

    @Autowired
    private AppUserIdentitiesModule userIdentities;

    public AppUserIdentitiesWS() {
        super("UserIdentities");
    }

}
