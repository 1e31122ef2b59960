/*
 * Adds get and set access to trace info on top of the name contract.
 */
package net.obnevex.protos.core.infra.decorator;

import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;

@TypeScriptModel("Core")
public interface WithTrace extends WithName {
    AppTraceInfo getTrace();

    void setTrace(AppTraceInfo trace);
}
