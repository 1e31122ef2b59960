/*
 * Wraps a payment-method entity as a lightweight AppEntityRef, either from an id, an id with
 * display fields, or the entity itself. Every route passes the type tag "InvcPaymentMethod" to the
 * superclass, and the TypeScriptModel annotation places it under "Invoices". The static of
 * factories return null instead of a reference for a blank id or a null entity.
 */
package net.obnevex.protos.invoices.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.invoices.infra.entity.InvcPaymentMethod;

@TypeScriptModel("Invoices")
public class InvcPaymentMethodRef extends AppEntityRef {

    protected InvcPaymentMethodRef() {
    }

    /**
     * The shorter constructors chain to the five-argument one, so any field not given stays null.
     */
    public InvcPaymentMethodRef(String id) {
        this(id, null, null, null,null);
    }

    public InvcPaymentMethodRef(String id, String name) {
        this(id, name, null, null,null);
    }

    public InvcPaymentMethodRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "InvcPaymentMethod");
    }

    public InvcPaymentMethodRef(InvcPaymentMethod entity) {
        super(entity, "InvcPaymentMethod");
    }

    /**
     * Blank ids, not just null ones, give null here, so callers never get a reference without a
     * usable id.
     */
    public static InvcPaymentMethodRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvcPaymentMethodRef(id);
    }

    public static InvcPaymentMethodRef of(InvcPaymentMethod entity) {
        if (entity == null) {
            return null;
        }
        return new InvcPaymentMethodRef(entity);
    }
}
