/*
 * References an invoice piece status as an AppEntityRef tagged "PieceStatus", created either from
 * an id with optional display fields or from the status entity. The static of factories return
 * null when the id is blank or the entity is null. Constructors with fewer arguments fill the
 * remaining display fields with null.
 */
package net.obnevex.protos.invoices.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.invoices.infra.entity.InvcPieceStatus;

public class InvcPieceStatusRef extends AppEntityRef {

    protected InvcPieceStatusRef() {
    }

    public InvcPieceStatusRef(String id) {
        this(id, null, null, null,null);
    }

    public InvcPieceStatusRef(String id, String name) {
        this(id, name, null, null,null);
    }

    public InvcPieceStatusRef(String id, String name, String shortName, String longName, String photo) {
        // The type tag "PieceStatus" is fixed here and shared by all public constructors.
        super(id, name, shortName, longName,photo, "PieceStatus");
    }

    public InvcPieceStatusRef(InvcPieceStatus entity) {
        super(entity, "PieceStatus");
    }

    public static InvcPieceStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvcPieceStatusRef(id);
    }

    public static InvcPieceStatusRef of(InvcPieceStatus entity) {
        if (entity == null) {
            return null;
        }
        return new InvcPieceStatusRef(entity);
    }
}
