package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModelSupply;

@Generated
public class VeoTrackerBoxModelSupplyRef extends AppEntityRef {

    protected VeoTrackerBoxModelSupplyRef() {
        super();
    }

    public VeoTrackerBoxModelSupplyRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoTrackerBoxModelSupplyRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoTrackerBoxModelSupplyRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoTrackerBoxModelSupply");
    }

    public VeoTrackerBoxModelSupplyRef(VeoTrackerBoxModelSupply entity) {
        super(entity, "VeoTrackerBoxModelSupply");
    }

    public static VeoTrackerBoxModelSupplyRef of(VeoTrackerBoxModelSupply entity) {
        if (entity == null) {
            return null;
        }
        return new VeoTrackerBoxModelSupplyRef(entity);
    }


}
