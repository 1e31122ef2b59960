/*
 * Query over OCR invoices that adds a step filter to the generic AppEntityQuery, typed so that
 * chained calls keep returning FncOcrInvoiceQuery.
 */
package net.obnevex.protos.invoicesocr.infra.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceStep;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrInvoiceRef;

@AppJsonAware
@TypeScriptModel("InvoicesOcr")
public class FncOcrInvoiceQuery extends AppEntityQuery<FncOcrInvoiceQuery, FncOcrInvoiceRef> {
    /**
     * The selector is created with this query as its owner and typed with FncOcrInvoiceQuery, and
     * whereStep() returns this same instance on every call rather than a new one.
     */
    private EnumQuerySelector<FncOcrInvoiceStep, FncOcrInvoiceQuery> step
            = new EnumQuerySelector<>(FncOcrInvoiceStep.class, this);

    public FncOcrInvoiceQuery() {
        super(FncOcrInvoiceRef.class);
    }

    public EnumQuerySelector<FncOcrInvoiceStep, FncOcrInvoiceQuery> whereStep() {
        return step;
    }
}
