/*
 * Holds the module name; the private constructor prevents creating instances.
 */
package net.obnevex.protos.institutions.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppInstitutionsModuleId {
    public static final String NAME = "Institutions";

    private AppInstitutionsModuleId() {
    }
}
