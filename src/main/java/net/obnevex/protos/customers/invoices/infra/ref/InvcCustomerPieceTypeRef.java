package net.obnevex.protos.customers.invoices.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceType;

@TypeScriptModel("CustomerInvoices")
@Generated
public class InvcCustomerPieceTypeRef extends AppEntityRef {
    private boolean priceAware;
    private boolean quantityAware;

    protected InvcCustomerPieceTypeRef() {
        super();
    }

    public InvcCustomerPieceTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public InvcCustomerPieceTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvcCustomerPieceTypeRef(
        String id,
        String name,
        String shortName,
        String longName,
        String photo
    ) {
        super(id, name, shortName, longName, photo, "CustomerPieceType");
    }

    public InvcCustomerPieceTypeRef(InvcCustomerPieceType entity) {
        super(entity, "CustomerPieceType");
    }

    public static InvcCustomerPieceTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvcCustomerPieceTypeRef(id);
    }

    public static InvcCustomerPieceTypeRef of(InvcCustomerPieceType entity) {
        if (entity == null) {
            return null;
        }
        return new InvcCustomerPieceTypeRef(entity);
    }
}
