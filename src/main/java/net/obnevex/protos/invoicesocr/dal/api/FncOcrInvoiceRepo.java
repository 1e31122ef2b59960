/*
 * Repository contract for OCR invoices; it binds the generic entity repository to the OCR invoice
 * entity, reference and query types, and adds no methods.
 */
package net.obnevex.protos.invoicesocr.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrInvoice;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrInvoiceQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrInvoiceRef;

public interface FncOcrInvoiceRepo extends AppEntityRepo<FncOcrInvoice, FncOcrInvoiceRef, FncOcrInvoiceQuery> {
}
