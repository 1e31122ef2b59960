package net.obnevex.protos.stock.equipments.borrow.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrow;

@Generated
@TypeScriptModel("EquipmentsBorrow")
public class InvrEquipmentBorrowRef extends AppEntityRef {

    protected InvrEquipmentBorrowRef() {
    }

    public InvrEquipmentBorrowRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentBorrowRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentBorrowRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentBorrow");
    }

    public InvrEquipmentBorrowRef(InvrEquipmentBorrow entity) {
        super(entity, "InvrEquipmentBorrow");
    }

    public static InvrEquipmentBorrowRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentBorrowRef(id);
    }

    public static InvrEquipmentBorrowRef of(InvrEquipmentBorrow entity) {
        if (entity == null) {
            return null;
        }
        return new InvrEquipmentBorrowRef(entity);
    }
}
