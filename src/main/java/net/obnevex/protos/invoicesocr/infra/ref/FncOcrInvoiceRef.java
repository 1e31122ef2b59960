/*
 * Reference to an OCR invoice, built from an id or from an entity; every constructor except the
 * protected no-argument one passes the type name "FncOcrInvoice" to AppEntityRef.
 */
package net.obnevex.protos.invoicesocr.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrInvoice;

@TypeScriptModel("InvoicesOcr")
public class FncOcrInvoiceRef extends AppEntityRef {
    protected FncOcrInvoiceRef() {
        super();
    }

    public FncOcrInvoiceRef(String id) {
        this(id, null, null, null, null);
    }

    public FncOcrInvoiceRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncOcrInvoice");
    }

    public FncOcrInvoiceRef(FncOcrInvoice entity) {
        super(entity, "FncOcrInvoice");
    }

    /**
     * A null or blank id gives null rather than a ref, and the other of() likewise returns null
     * for a null entity.
     */
    public static FncOcrInvoiceRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FncOcrInvoiceRef(id);
    }

    public static FncOcrInvoiceRef of(FncOcrInvoice entity) {
        if (entity == null) {
            return null;
        }
        return new FncOcrInvoiceRef(entity);
    }
}
