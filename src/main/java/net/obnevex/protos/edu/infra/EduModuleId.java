/*
 * Holds the module name "Edu" as a constant; the class cannot be instantiated.
 */
package net.obnevex.protos.edu.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class EduModuleId {
    public static final String NAME="Edu";
    private EduModuleId() {
    }
}
