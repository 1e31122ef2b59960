/*
 * Holds the VeoTaxi module name and its facade names as string constants; private constructors
 * keep both classes from being instantiated.
 */
package net.obnevex.protos.veotaxi.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

/**
 * ModuleIds and Facades constants for VeoTaxi.
 */
@ModuleIdAnchor
public final class VeoTaxiModuleId {

    /**
     * Used as the module value in the entity annotations below.
     */
    public static final String NAME = "VeoTaxi";

    /** Facades hosted in VeoTaxi. */
    public static class Facades {
        public static final String CORE      = "VeoTaxiCore";
        public static final String DRIVER    = "VeoTaxiDriver";
        public static final String PASSENGER = "VeoTaxiPassenger";

        private Facades() {}
    }

    private VeoTaxiModuleId() {}
}
