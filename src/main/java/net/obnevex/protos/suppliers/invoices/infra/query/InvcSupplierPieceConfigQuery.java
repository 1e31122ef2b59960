package net.obnevex.protos.suppliers.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;

@TypeScriptModel("SupplierInvoices")
@AppJsonAware
@Generated
public class InvcSupplierPieceConfigQuery extends AppEntityQuery<InvcSupplierPieceConfigQuery, InvcSupplierPieceConfigRef> {

    private EnumQuerySelector<InvcPieceKind, InvcSupplierPieceConfigQuery> pieceKind = new EnumQuerySelector(InvcPieceKind.class, this);

    public InvcSupplierPieceConfigQuery() {
        super(InvcSupplierPieceConfigRef.class);
    }

    public InvcSupplierPieceConfigQuery(InvcSupplierPieceConfigQueryData data) {
        super(InvcSupplierPieceConfigRef.class, data);
        pieceKind.copyFrom(data.getPieceKind());
    }

    public EnumQuerySelector<InvcPieceKind, InvcSupplierPieceConfigQuery> wherePieceKind() {
        return pieceKind;
    }
}
