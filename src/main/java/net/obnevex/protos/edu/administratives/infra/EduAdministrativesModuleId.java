/*
 * Holds the EduAdministratives module name as a constant; the private constructor prevents
 * instances.
 */
package net.obnevex.protos.edu.administratives.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class EduAdministrativesModuleId {
    public static final String NAME = "EduAdministratives";

    private EduAdministrativesModuleId() {
    }

}
