package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;

@TypeScriptModel("FleetViewManager")
@Generated
public class VeoCustomerContractRef extends AppEntityRef {
    protected VeoCustomerContractRef() {
    }

    public VeoCustomerContractRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoCustomerContractRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoCustomerContractRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoCustomerContract");
    }

    public VeoCustomerContractRef(VeoCustomerContract entity) {
        super(entity, "VeoCustomerContract");
    }

    public static VeoCustomerContractRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoCustomerContractRef(id);
    }

    public static VeoCustomerContractRef of(VeoCustomerContract entity) {
        return entity == null ? null : new VeoCustomerContractRef(entity);
    }
}
