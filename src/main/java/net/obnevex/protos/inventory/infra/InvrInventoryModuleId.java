package net.obnevex.protos.inventory.infra;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@Generated
@ModuleIdAnchor
public final class InvrInventoryModuleId {
    public static final String NAME = "Inventory";

    private InvrInventoryModuleId() {
    }
}
