/*
 * Declares a single sink that takes one trace data record per call.
 */
package net.obnevex.protos.core.service.spi;

import net.obnevex.protos.core.infra.model.AppTraceData;

public interface AppCoreTraceSPI {
    void addTrace(AppTraceData traceData);
}
