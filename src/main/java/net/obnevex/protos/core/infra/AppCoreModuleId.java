/*
 * Holds the module name constant "Core" in a class that can't be instantiated.
 */
package net.obnevex.protos.core.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppCoreModuleId {
    public static final String  NAME = "Core";

    private AppCoreModuleId() {
    }
}
