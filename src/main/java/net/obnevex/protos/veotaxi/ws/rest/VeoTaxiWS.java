package net.obnevex.protos.veotaxi.ws.rest;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("VeoTaxi")
@TypeScriptAuthorized
@RequestMapping("/veo-taxi")
@AppModuleWS(VeoTaxiModule.class)
@Generated
public class VeoTaxiWS extends AppModuleWSBase {
    @Autowired
    private VeoTaxiModule veoTaxi;

    public VeoTaxiWS() {
        super("VeoTaxi");
    }

}
