/*
 * Holds the module name constant that entity annotations reference, plus a tenant id.
 */
package net.obnevex.protos.veoni.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class VeoModuleId {
    public static final String NAME = "FleetViewManager";
    public static final String TENANT_ID = "fvm";
}
