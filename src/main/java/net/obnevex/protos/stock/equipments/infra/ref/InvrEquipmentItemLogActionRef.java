package net.obnevex.protos.stock.equipments.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLogAction;

@Generated
@TypeScriptModel("Equipments")
public class InvrEquipmentItemLogActionRef extends AppEntityRef {

    protected InvrEquipmentItemLogActionRef() {
    }

    public InvrEquipmentItemLogActionRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentItemLogActionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentItemLogActionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentItemLogAction");
    }

    public InvrEquipmentItemLogActionRef(InvrEquipmentItemLogAction entity) {
        super(entity, "InvrEquipmentItemLogAction");
    }

    public static InvrEquipmentItemLogActionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentItemLogActionRef(id);
    }

    public static InvrEquipmentItemLogActionRef of(InvrEquipmentItemLogAction entity) {
        if (entity == null) {
            return null;
        }
        return new InvrEquipmentItemLogActionRef(entity);
    }
}
