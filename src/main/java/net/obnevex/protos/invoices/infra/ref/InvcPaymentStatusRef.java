/*
 * Builds references to payment-status entities as AppEntityRef instances tagged
 * "InvcPaymentStatus", marked with TypeScriptModel under "Invoices". Constructors either take raw
 * id and display fields or copy from the entity. The of factories return null rather than a
 * reference when given a blank id or a null entity, so callers must check the result.
 */
package net.obnevex.protos.invoices.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentStatus;

@TypeScriptModel("Invoices")
public class InvcPaymentStatusRef extends AppEntityRef {

    protected InvcPaymentStatusRef() {
    }

    /**
     * Delegates to the full constructor with name, short name, long name and photo all null.
     */
    public InvcPaymentStatusRef(String id) {
        this(id, null, null, null,null);
    }

    public InvcPaymentStatusRef(String id, String name) {
        this(id, name, null, null,null);
    }

    public InvcPaymentStatusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "InvcPaymentStatus");
    }

    public InvcPaymentStatusRef(InvcPaymentStatus entity) {
        super(entity, "InvcPaymentStatus");
    }

    /**
     * NBlankable.isBlank treats null as well as blank text as missing and yields null.
     */
    public static InvcPaymentStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvcPaymentStatusRef(id);
    }

    public static InvcPaymentStatusRef of(InvcPaymentStatus entity) {
        if (entity == null) {
            return null;
        }
        return new InvcPaymentStatusRef(entity);
    }
}
