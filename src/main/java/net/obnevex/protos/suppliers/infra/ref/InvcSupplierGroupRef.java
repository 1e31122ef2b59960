/*
 * Builds a typed reference to an InvcSupplierGroup from an id with optional display fields or from
 * the entity, always passing the type name "InvcSupplierGroup" to the base reference; the of
 * factories return null for blank ids or null entities.
 */
package net.obnevex.protos.suppliers.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;

public class InvcSupplierGroupRef extends AppEntityRef {

    protected InvcSupplierGroupRef() {
    }

    public InvcSupplierGroupRef(String id) {
        // Unset display fields stay null; chaining here keeps the type name in one constructor.
        this(id, null, null, null, null);
    }

    public InvcSupplierGroupRef(String id, String name) {
        this(id, name, null, null, null);
    }
    public InvcSupplierGroupRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvcSupplierGroup"
        );
    }

    public InvcSupplierGroupRef(InvcSupplierGroup entity) {
        super(entity, "InvcSupplierGroup");
    }

    public static InvcSupplierGroupRef of(String id) {
        // A blank id, as NBlankable.isBlank judges it, yields null rather than a reference.
        return NBlankable.isBlank(id) ? null : new InvcSupplierGroupRef(id);
    }

    public static InvcSupplierGroupRef of(InvcSupplierGroup entity) {
        if (entity == null) {
            return null;
        }
        return new InvcSupplierGroupRef(entity);
    }
}
