/*
 * Exposes the Traces module's operations as one Spring service. Every method forwards unchanged to
 * one of two collaborators: the trace entity service, for recording and querying traces and for
 * silent execution, or the module config service, for reading and saving the module's
 * configuration. No state is kept here beyond those two injected services.
 */
package net.obnevex.protos.traces.service.impl;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.traces.infra.entity.AppTrace;
import net.obnevex.protos.traces.infra.model.AppTracesConfigModel;
import net.obnevex.protos.traces.infra.query.AppTraceQuery;
import net.obnevex.protos.traces.service.api.AppTracesModule;
import net.obnevex.protos.traces.service.impl.entity.AppTraceService;
import net.obnevex.protos.traces.service.impl.entity.AppTracesConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(
        name = "Traces",
        moduleType = AppModuleType.UNIT
)
@PulledUp
public class AppTracesModuleImpl
        implements AppTracesModule {

    @Autowired
    private AppTraceService traces;

    @Autowired
    private AppTracesConfigModuleService config;

    /**
     * Silence set here covers addTrace calls made through this class, because both go through the
     * same injected traces field.
     */
    public void runSilently(Runnable r) {
        traces.runSilently(r);
    }

    /**
     * Returns null instead of the stored trace when called inside runSilently, because the
     * delegate then skips recording.
     */
    public AppTrace addTrace(AppTrace value) {
        return traces.addTrace(value);
    }

    /**
     * The delegate maps the data to an entity and applies the same defaults and silent check. The
     * stored entity is not returned.
     */
    public void addTrace(AppTraceData value) {
        traces.addTrace(value);
    }

    public List<AppUserRef> findTraceUsers() {
        return traces.findTraceUsers();
    }

    public List<AppTrace> findTracesByQuery(AppTraceQuery query) {
        return traces.findTracesByQuery(query);
    }

    public AppPaginated<AppTrace> findPaginatedTracesByQuery(AppTraceQuery query) {
        return traces.findPaginatedTracesByQuery(query);
    }

    /**
     * Returns the object passed in, not a reloaded copy.
     */
    public AppTracesConfigModel updateModuleConfig(AppTracesConfigModel value) {
        return config.updateModuleConfig(value);
    }

    public AppTracesConfigModel findModuleConfig() {
        return config.findModuleConfig();
    }
}
