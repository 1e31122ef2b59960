/*
 * Repository contract for OCR product lines; it binds the generic entity repository to the OCR
 * product entity, reference and query types, and adds no methods.
 */
package net.obnevex.protos.invoicesocr.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrProduct;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrProductQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrProductRef;

public interface FncOcrProductRepo extends AppEntityRepo<FncOcrProduct, FncOcrProductRef, FncOcrProductQuery> {
}
