/*
 * Holds the module's name constant; the private constructor prevents creating instances.
 */
package net.obnevex.protos.traces.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppTracesModuleId {
    private AppTracesModuleId() {
    }

    public static final String NAME = "Traces";
}
