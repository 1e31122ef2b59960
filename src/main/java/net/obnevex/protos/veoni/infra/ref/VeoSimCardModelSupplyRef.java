package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModelSupply;

@Generated
public class VeoSimCardModelSupplyRef extends AppEntityRef {

    protected VeoSimCardModelSupplyRef() {
        super();
    }

    public VeoSimCardModelSupplyRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSimCardModelSupplyRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSimCardModelSupplyRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoSimCardModelSupply");
    }

    public VeoSimCardModelSupplyRef(VeoSimCardModelSupply entity) {
        super(entity, "VeoSimCardModelSupply");
    }

    public static VeoSimCardModelSupplyRef of(VeoSimCardModelSupply entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSimCardModelSupplyRef(entity);
    }


}
