package net.obnevex.protos.kindergarten.portrait.ws.rest;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.kindergarten.portrait.service.api.KindergartenPortraitModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("KindergartenPortrait")
@TypeScriptAuthorized
@RequestMapping("/kindergarten/portrait")
@AppModuleWS(net.obnevex.protos.kindergarten.portrait.service.api.KindergartenPortraitModule.class
)
@Generated
public class KindergartenPortraitWS extends AppModuleWSBase {

    @Autowired
    private KindergartenPortraitModule portrait;

    public KindergartenPortraitWS() {
        super("KindergartenPortrait");
    }

}
