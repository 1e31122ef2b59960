package net.obnevex.protos.suppliers.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;

@AppJsonAware
@TypeScriptModel("SupplierInvoices")
@Generated
public class InvcSupplierPieceTypeQuery extends AppEntityQuery<InvcSupplierPieceTypeQuery, InvcSupplierPieceTypeRef> {
    private EnumQuerySelector<InvcPieceKind,InvcSupplierPieceTypeQuery> pieceKind;

    public InvcSupplierPieceTypeQuery() {
        super(InvcSupplierPieceTypeRef.class);
        pieceKind = new EnumQuerySelector<>(InvcPieceKind.class, this);
    }

    public InvcSupplierPieceTypeQuery(InvcSupplierPieceTypeData data) {
        super(InvcSupplierPieceTypeRef.class, data);
        pieceKind = new EnumQuerySelector<>(InvcPieceKind.class, this);
        pieceKind.copyFrom(data.getPieceKind());
    }

    public EnumQuerySelector<InvcPieceKind, InvcSupplierPieceTypeQuery> wherePieceKind() {
        return pieceKind;
    }
}
