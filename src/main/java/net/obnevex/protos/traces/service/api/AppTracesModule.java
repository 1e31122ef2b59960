/*
 * Declares the traces module's contract, on top of the core trace SPI it extends: storing traces,
 * querying them as a list or a page, and reading or replacing the module configuration.
 */
package net.obnevex.protos.traces.service.api;

import java.util.List;

import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.spi.AppCoreTraceSPI;
import net.obnevex.protos.traces.infra.entity.AppTrace;
import net.obnevex.protos.traces.infra.model.AppTracesConfigModel;
import net.obnevex.protos.traces.infra.query.AppTraceQuery;

public interface AppTracesModule extends AppCoreTraceSPI {

    AppTrace addTrace(AppTrace trace);

    /**
     * Overload for core trace data; unlike the entity form, it returns nothing.
     */
    void addTrace(AppTraceData trace);

    List<AppTrace> findTracesByQuery(AppTraceQuery query);

    AppPaginated<AppTrace> findPaginatedTracesByQuery(AppTraceQuery query);

    AppTracesConfigModel updateModuleConfig(AppTracesConfigModel data);

    AppTracesConfigModel findModuleConfig();

}
