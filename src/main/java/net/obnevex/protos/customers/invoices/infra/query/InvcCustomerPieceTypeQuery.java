package net.obnevex.protos.customers.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

@AppJsonAware
@TypeScriptModel("CustomerInvoices")
@Generated
public class InvcCustomerPieceTypeQuery extends AppEntityQuery<InvcCustomerPieceTypeQuery, InvcCustomerPieceTypeRef> {

    private EnumQuerySelector<InvcPieceKind, InvcCustomerPieceTypeQuery> pieceKind = new EnumQuerySelector<>(InvcPieceKind.class, this);


    public InvcCustomerPieceTypeQuery() {
        super(InvcCustomerPieceTypeRef.class);
    }

    public InvcCustomerPieceTypeQuery(InvcCustomerPieceTypeData data) {
        super(InvcCustomerPieceTypeRef.class, data);
        pieceKind.copyFrom(data.getPieceKind());
    }

    public EnumQuerySelector<InvcPieceKind, InvcCustomerPieceTypeQuery> wherePieceKind() {
        return pieceKind;
    }

}
