package net.obnevex.protos.suppliers.invoices.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;

@TypeScriptModel("SupplierInvoices")
@Generated
public class InvcSupplierPieceRef extends AppEntityRef {
    protected InvcSupplierPieceRef() {
        super();
    }
    public InvcSupplierPieceRef(String id) {
        this(id,null,null,null,null);
    }

    public InvcSupplierPieceRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public InvcSupplierPieceRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvcSupplierPiece");
    }

    public InvcSupplierPieceRef(InvcSupplierPiece entity) {
        super(entity, "InvcSupplierPiece");
    }

    public static InvcSupplierPieceRef of(String id) {
        return NBlankable.isBlank(id) ?  null : new InvcSupplierPieceRef(id);
    }

    public static InvcSupplierPieceRef of(InvcSupplierPiece entity) {
        if(entity==null){
            return null;
        }
        return new InvcSupplierPieceRef(entity);
    }
}
