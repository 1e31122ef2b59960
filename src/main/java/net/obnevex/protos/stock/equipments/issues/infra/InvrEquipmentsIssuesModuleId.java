/*
 * Holds the module name as a constant, used as the argument of this module's annotations.
 */
package net.obnevex.protos.stock.equipments.issues.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class InvrEquipmentsIssuesModuleId {
    public static final String NAME = "EquipmentsIssues";
    private InvrEquipmentsIssuesModuleId() {}
}
