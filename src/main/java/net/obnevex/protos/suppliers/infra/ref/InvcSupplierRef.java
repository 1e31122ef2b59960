package net.obnevex.protos.suppliers.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;

@TypeScriptModel("Suppliers")
@Generated
public class InvcSupplierRef extends AppEntityRef {

    protected InvcSupplierRef() {
    }

    public InvcSupplierRef(String id) {
        this(id, null, null, null, null);
    }

    public InvcSupplierRef(String id, String name) {
        this(id, name, null, null, null);
    }
    public InvcSupplierRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvcSupplier");
    }

    public InvcSupplierRef(InvcSupplier entity) {
        super(entity, "InvcSupplier");
    }

    public static InvcSupplierRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvcSupplierRef(id);
    }

    public static InvcSupplierRef of(InvcSupplier entity) {
        if (entity == null) {
            return null;
        }
        return new InvcSupplierRef(entity);
    }
}
