package net.obnevex.protos.suppliers.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierActivity;

@TypeScriptModel("Suppliers")
@Generated
public class InvcSupplierActivityRef extends AppEntityRef {

    protected InvcSupplierActivityRef() {
    }

    public InvcSupplierActivityRef(String id) {
        this(id, null, null, null, null);
    }

    public InvcSupplierActivityRef(String id, String name) {
        this(id, name, null, null, null);
    }
    public InvcSupplierActivityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvcSupplierActivity");
    }

    public InvcSupplierActivityRef(InvcSupplierActivity entity) {
        super(entity, "InvcSupplierActivity");
    }

    public static InvcSupplierActivityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvcSupplierActivityRef(id);
    }

    public static InvcSupplierActivityRef of(InvcSupplierActivity entity) {
        if (entity == null) {
            return null;
        }
        return new InvcSupplierActivityRef(entity);
    }
}
