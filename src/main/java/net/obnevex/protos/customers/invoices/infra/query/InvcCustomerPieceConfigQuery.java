package net.obnevex.protos.customers.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

/**
 * this file is generated automatically. do not edit. any modification will be
 * ignored
 */
@AppJsonAware
@TypeScriptModel(value = "CustomerInvoices")
@Generated
public class InvcCustomerPieceConfigQuery extends AppEntityQuery<InvcCustomerPieceConfigQuery, InvcCustomerPieceConfigRef> {

    private EnumQuerySelector<InvcPieceKind, InvcCustomerPieceConfigQuery> pieceKind
            = new EnumQuerySelector<>(InvcPieceKind.class, this);

    public InvcCustomerPieceConfigQuery() {
        super(InvcCustomerPieceConfigRef.class);
    }

    public InvcCustomerPieceConfigQuery(InvcCustomerPieceConfigQueryData data) {
        super(InvcCustomerPieceConfigRef.class, data);
        this.pieceKind.copyFrom(data.getPieceKind());
    }

    public EnumQuerySelector<InvcPieceKind, InvcCustomerPieceConfigQuery> wherePieceKind() {
        return pieceKind;
    }
}
