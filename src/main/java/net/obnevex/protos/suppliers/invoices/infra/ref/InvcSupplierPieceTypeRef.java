package net.obnevex.protos.suppliers.invoices.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPieceType;

@TypeScriptModel("SupplierInvoices")
@Generated
public class InvcSupplierPieceTypeRef extends AppEntityRef {
    private boolean priceAware;
    private boolean quantityAware;

    protected InvcSupplierPieceTypeRef() {
        super();
    }
    public InvcSupplierPieceTypeRef(String id) {
        this(id,null,null,null,null);
    }

    public InvcSupplierPieceTypeRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public InvcSupplierPieceTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "SupplierPieceType");
    }

    public InvcSupplierPieceTypeRef(InvcSupplierPieceType entity) {
        super(entity, "SupplierPieceType");
    }

    public static InvcSupplierPieceTypeRef of(String id) {
        return NBlankable.isBlank(id) ?  null : new InvcSupplierPieceTypeRef(id);
    }

    public static InvcSupplierPieceTypeRef of(InvcSupplierPieceType entity) {
        if(entity==null){
            return null;
        }
        return new InvcSupplierPieceTypeRef(entity);
    }
}
