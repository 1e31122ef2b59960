package net.obnevex.protos.stock.equipments.issues.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueSeverity;

@Generated
@TypeScriptModel("EquipmentsIssues")
public class InvrEquipmentIssueSeverityRef extends AppEntityRef {

    protected InvrEquipmentIssueSeverityRef() {
    }

    public InvrEquipmentIssueSeverityRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentIssueSeverityRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentIssueSeverityRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentIssueSeverity");
    }

    public InvrEquipmentIssueSeverityRef(InvrEquipmentIssueSeverity entity) {
        super(entity, "InvrEquipmentIssueSeverity");
    }

    public static InvrEquipmentIssueSeverityRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentIssueSeverityRef(id);
    }

    public static InvrEquipmentIssueSeverityRef of(InvrEquipmentIssueSeverity entity) {
        if (entity == null) {
            return null;
        }
        return new InvrEquipmentIssueSeverityRef(entity);
    }
}
