package net.obnevex.protos.customers.invoices.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPieceConfig;

@TypeScriptModel("CustomerInvoices")
@Generated
public class InvcCustomerPieceConfigRef extends AppEntityRef {
    protected InvcCustomerPieceConfigRef() {
        super();
    }

    public InvcCustomerPieceConfigRef(String id) {
        this(id, null, null, null, null);
    }

    public InvcCustomerPieceConfigRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvcCustomerPieceConfigRef(
        String id,
        String name,
        String shortName,
        String longName,
        String photo
    ) {
        super(id, name, shortName, longName, photo, "CustomerPieceConfig");
    }

    public InvcCustomerPieceConfigRef(InvcCustomerPieceConfig entity) {
        super(entity, "CustomerPieceConfig");
    }

    public static InvcCustomerPieceConfigRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvcCustomerPieceConfigRef(id);
    }

    public static InvcCustomerPieceConfigRef of(InvcCustomerPieceConfig entity) {
        if (entity == null) {
            return null;
        }
        return new InvcCustomerPieceConfigRef(entity);
    }
}
