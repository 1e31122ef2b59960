package net.obnevex.protos.core.ws.rest;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.service.api.AppCoreTraceService;
import net.obnevex.protos.core.service.spi.AppCoreTraceSPI;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("Core")
@TypeScriptAuthorized
@RequestMapping("/core")
@AppModuleWS(AppCoreTraceSPI.class)
@Generated
public class AppCoreTraceComponentWS extends AppModuleWSBase {

    public AppCoreTraceComponentWS() {
        super("Core");
    }

    @Autowired
    private AppCoreTraceService core;
    @PostMapping(value={"trace"})
    public ResponseEntity<Boolean> addTrace(@RequestBody AppTraceData value) {
        return okVoid(() -> core.addTrace(value));
    }
}
