package net.obnevex.protos.traces.ws.rest;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.traces.infra.entity.AppTrace;
import net.obnevex.protos.traces.infra.query.AppTraceQuery;
import net.obnevex.protos.traces.infra.query.AppTraceQueryData;
import net.obnevex.protos.traces.service.api.AppTracesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("Traces")
@TypeScriptAuthorized
@RequestMapping(value = "/traces")
@AppModuleWS(AppCoreModule.class)
@Generated
public class AppTracesWS extends AppModuleWSBase {
    @Autowired
    private AppCoreModule core;

    @Autowired
    private AppTracesModule traces;
    @GeneratorKeep
    @Autowired
    private AppSecurityService securityService;

    public AppTracesWS() {
        super("Traces");
    }

    @GeneratorKeep
    @PostMapping(value = "trace")
    public ResponseEntity<Boolean> addTrace(@RequestBody AppTraceData value) {
        return foundOne(() -> {
            traces.addTrace(value);
            return true;
        });
    }

    @PostMapping(value = "trace/find")
    public ResponseEntity<List<AppTrace>> findTracesByQuery(@RequestBody AppTraceQueryData query) {
        return foundList(() -> {
            return traces.findTracesByQuery(validateQuery(query,AppTraceQueryData::new, AppTraceQuery::new));
        });
    }

    @PostMapping(value = "trace/find/paginated")
    public ResponseEntity<AppPaginated<AppTrace>> findPaginatedTracesByQuery(@RequestBody AppTraceQueryData query) {
        return found(() -> traces.findPaginatedTracesByQuery(validateQuery(query,AppTraceQueryData::new, AppTraceQuery::new)));
    }
}
