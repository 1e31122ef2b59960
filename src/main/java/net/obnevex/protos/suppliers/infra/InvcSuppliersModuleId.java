package net.obnevex.protos.suppliers.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

/**
 * Suppliers module id anchor/constants.
 */
@ModuleIdAnchor
public final class InvcSuppliersModuleId {
    
    /**
     * Suppliers module display/logical name.
     */
    public static final String NAME = "Suppliers";

    /**
     * Private so the class only holds constants and is never instantiated.
     */
    private InvcSuppliersModuleId() {
    }
}
