package net.obnevex.protos.stock.equipments.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
@TypeScriptModel("Equipments")
public class InvrEquipmentStatusLogRef extends AppEntityRef {

    protected InvrEquipmentStatusLogRef() {
    }

    public InvrEquipmentStatusLogRef(String id) {
        super(id, null, null, null, null, "InvrEquipmentStatusLog");
    }

    public static InvrEquipmentStatusLogRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentStatusLogRef(id);
    }
}
