/*
 * Holds the module name "Stores" that the Stores annotations reference.
 */
package net.obnevex.protos.stores.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class InvrStoresModuleId {
    public static final String NAME = "Stores";
    private InvrStoresModuleId(){

    }
}
