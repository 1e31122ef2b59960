/*
 * Represents a reference to an invoice piece row as an AppEntityRef whose type tag is "PieceRow".
 * It can be made from an id with optional display fields or from the row entity. Its of factories
 * yield null for a blank id or a null row.
 */
package net.obnevex.protos.invoices.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;

public class InvcPieceRowRef extends AppEntityRef {

    protected InvcPieceRowRef() {
    }

    public InvcPieceRowRef(String id) {
        this(id, null, null, null,null);
    }

    public InvcPieceRowRef(String id, String name) {
        this(id, name, null, null,null);
    }

    /**
     * The tag passed here is "PieceRow", without the Invc prefix of the class name.
     */
    public InvcPieceRowRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "PieceRow");
    }

    public InvcPieceRowRef(InvcPieceRow entity) {
        super(entity, "PieceRow");
    }

    public static InvcPieceRowRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvcPieceRowRef(id);
    }

    /**
     * A null entity returns null rather than throwing.
     */
    public static InvcPieceRowRef of(InvcPieceRow entity) {
        if (entity == null) {
            return null;
        }
        return new InvcPieceRowRef(entity);
    }
}
