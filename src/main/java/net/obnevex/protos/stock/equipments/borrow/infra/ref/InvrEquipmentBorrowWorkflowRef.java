package net.obnevex.protos.stock.equipments.borrow.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowWorkflow;

@Generated
@TypeScriptModel("EquipmentsBorrow")
public class InvrEquipmentBorrowWorkflowRef extends AppEntityRef {

    protected InvrEquipmentBorrowWorkflowRef() {
    }

    public InvrEquipmentBorrowWorkflowRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentBorrowWorkflowRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentBorrowWorkflowRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentBorrowWorkflow");
    }

    public InvrEquipmentBorrowWorkflowRef(InvrEquipmentBorrowWorkflow entity) {
        super(entity, "InvrEquipmentBorrowWorkflow");
    }

    public static InvrEquipmentBorrowWorkflowRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentBorrowWorkflowRef(id);
    }

    public static InvrEquipmentBorrowWorkflowRef of(InvrEquipmentBorrowWorkflow entity) {
        if (entity == null) {
            return null;
        }
        return new InvrEquipmentBorrowWorkflowRef(entity);
    }
}
