package net.obnevex.protos.suppliers.invoices.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;

@TypeScriptModel("SupplierInvoices")
@Generated
public class InvcSupplierPiecePaymentRef extends AppEntityRef {
    protected InvcSupplierPiecePaymentRef() {
        super();
    }
    public InvcSupplierPiecePaymentRef(String id) {
        this(id,null,null,null,null);
    }

    public InvcSupplierPiecePaymentRef(String id, String name) {
        this(id, name,null,null,null);
    }

    public InvcSupplierPiecePaymentRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvcSupplierPiecePayment");
    }

    public InvcSupplierPiecePaymentRef(InvcSupplierPiecePayment entity) {
        super(entity, "InvcSupplierPiecePayment");
    }

    public static InvcSupplierPiecePaymentRef of(String id) {
        return NBlankable.isBlank(id) ?  null : new InvcSupplierPiecePaymentRef(id);
    }

    public static InvcSupplierPiecePaymentRef of(InvcSupplierPiecePayment entity) {
        if(entity==null){
            return null;
        }
        return new InvcSupplierPiecePaymentRef(entity);
    }
}
