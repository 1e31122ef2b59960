/*
 * Query over piece status references with one filter on the piece status enum type. Built from
 * data, it lets the base class read the shared criteria and copies the data's invoiceStatus
 * selector into the enum selector. whereInvoiceStatus returns that selector so callers can set the
 * filter.
 */
package net.obnevex.protos.invoices.infra.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;

@AppJsonAware
@TypeScriptModel("Invoices")
public class InvcPieceStatusQuery extends AppEntityQuery<InvcPieceStatusQuery, InvcPieceStatusRef> {
    /**
     * This is final, so the selector returned by whereInvoiceStatus is always the one filled from
     * data.
     */
    private final EnumQuerySelector<InvcPieceStatusType,InvcPieceStatusQuery> invoiceStatus=new EnumQuerySelector<>(InvcPieceStatusType.class,this);

    public InvcPieceStatusQuery(){
        super(InvcPieceStatusRef.class);
    }

    public InvcPieceStatusQuery(InvcPieceStatusQueryData data) {
        super(InvcPieceStatusRef.class,data);
        invoiceStatus.copyFrom(data.getInvoiceStatus());
    }

    public EnumQuerySelector<InvcPieceStatusType,InvcPieceStatusQuery> whereInvoiceStatus(){
        return invoiceStatus;
    }

}
