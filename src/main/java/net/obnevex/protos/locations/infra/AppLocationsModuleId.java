package net.obnevex.protos.locations.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

/**
 * the module id of the Locations module.
 */
@ModuleIdAnchor
public final class AppLocationsModuleId {

    /**
     * Every module annotation here passes this constant, so changing it retargets them all.
     */
    public static final String NAME = "Locations";

    private AppLocationsModuleId() {

    }
}
