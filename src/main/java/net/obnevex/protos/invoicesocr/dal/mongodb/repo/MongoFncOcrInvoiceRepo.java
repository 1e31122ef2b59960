/*
 * Spring-registered MongoDB repository for OCR invoices; the base class handles the documents, and
 * this class adds a filter on the invoice step to query building.
 */
package net.obnevex.protos.invoicesocr.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.invoicesocr.dal.api.FncOcrInvoiceRepo;
import net.obnevex.protos.invoicesocr.dal.mongodb.entity.MongoFncOcrInvoice;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrInvoice;
import net.obnevex.protos.invoicesocr.infra.query.FncOcrInvoiceQuery;
import net.obnevex.protos.invoicesocr.infra.ref.FncOcrInvoiceRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoFncOcrInvoiceRepo extends MongoRepoBase<FncOcrInvoice, FncOcrInvoiceRef, FncOcrInvoiceQuery, MongoFncOcrInvoice> implements FncOcrInvoiceRepo {

    public MongoFncOcrInvoiceRepo() {
        // These class tokens tell the base class which domain, reference, query and document types
        // to convert between; they must match the generic parameters.
        super(FncOcrInvoice.class, FncOcrInvoiceRef.class, FncOcrInvoiceQuery.class, MongoFncOcrInvoice.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<FncOcrInvoice, FncOcrInvoiceRef, FncOcrInvoiceQuery, MongoFncOcrInvoice> queryBuilder(FncOcrInvoiceQuery q) {
        // A null query is replaced by an empty one, so whereStep can be called on it without a
        // null check.
        if (q == null) {
            q = new FncOcrInvoiceQuery();
        }
        // The first argument must name the step field of MongoFncOcrInvoice; it is the field
        // whereStep's values are compared against.
        return super.queryBuilder(q)
                .whereEnumQuerySelector("step", q.whereStep());
    }
}
