package net.obnevex.protos.stock.equipments.borrow.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowStatus;

@Generated
@TypeScriptModel("EquipmentsBorrow")
public class InvrEquipmentBorrowStatusRef extends AppEntityRef {

    protected InvrEquipmentBorrowStatusRef() {
    }

    public InvrEquipmentBorrowStatusRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentBorrowStatusRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentBorrowStatusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentBorrowStatus");
    }

    public InvrEquipmentBorrowStatusRef(InvrEquipmentBorrowStatus entity) {
        super(entity, "InvrEquipmentBorrowStatus");
    }

    public static InvrEquipmentBorrowStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentBorrowStatusRef(id);
    }

    public static InvrEquipmentBorrowStatusRef of(InvrEquipmentBorrowStatus entity) {
        if (entity == null) {
            return null;
        }
        return new InvrEquipmentBorrowStatusRef(entity);
    }
}
