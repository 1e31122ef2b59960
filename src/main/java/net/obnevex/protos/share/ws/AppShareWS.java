package net.obnevex.protos.share.ws;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.BooleanHolder;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;
import net.obnevex.protos.extensions.share.infra.AppContentDto;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Generated
@RestController
@TypeScriptService(value = "Share")
@TypeScriptAuthorized
@RequestMapping("/share")
@AppModuleWS(AppCoreModule.class)
public class AppShareWS extends AppFacadeWSBase {
    @Autowired(required = false)
    private AppShareModule core; 

    public AppShareWS() {
        super("Core", "Share");
    }



    @PostMapping("custom-share-content")
    public ResponseEntity<BooleanHolder> customShareContent(@RequestBody net.obnevex.protos.extensions.share.infra.AppContentDto content) {
        return foundOne(() -> {this.core.customShareContent(content); return new BooleanHolder(true);});
    }

}
