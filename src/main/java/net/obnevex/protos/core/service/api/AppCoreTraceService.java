/*
 * Contract to record trace data and to run a Runnable through runSilently.
 */
package net.obnevex.protos.core.service.api;

import net.obnevex.protos.core.infra.model.AppTraceData;

public interface AppCoreTraceService {
    void addTrace(AppTraceData traceData);

    void runSilently(Runnable any);
}
