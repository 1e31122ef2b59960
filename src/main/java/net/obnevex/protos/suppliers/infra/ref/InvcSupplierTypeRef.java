package net.obnevex.protos.suppliers.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierType;

@TypeScriptModel("Suppliers")
@Generated
public class InvcSupplierTypeRef extends AppEntityRef {

    protected InvcSupplierTypeRef() {
    }

    public InvcSupplierTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public InvcSupplierTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }
    public InvcSupplierTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvcSupplierType");
    }

    public InvcSupplierTypeRef(InvcSupplierType entity) {
        super(entity, "InvcSupplierType");
    }

    public static InvcSupplierTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvcSupplierTypeRef(id);
    }

    public static InvcSupplierTypeRef of(InvcSupplierType entity) {
        if (entity == null) {
            return null;
        }
        return new InvcSupplierTypeRef(entity);
    }
}
