package net.obnevex.protos.stock.equipments.issues.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssueStatus;

@Generated
@TypeScriptModel("EquipmentsIssues")
public class InvrEquipmentIssueStatusRef extends AppEntityRef {

    protected InvrEquipmentIssueStatusRef() {
    }

    public InvrEquipmentIssueStatusRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentIssueStatusRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentIssueStatusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentIssueStatus");
    }

    public InvrEquipmentIssueStatusRef(InvrEquipmentIssueStatus entity) {
        super(entity, "InvrEquipmentIssueStatus");
    }

    public static InvrEquipmentIssueStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentIssueStatusRef(id);
    }

    public static InvrEquipmentIssueStatusRef of(InvrEquipmentIssueStatus entity) {
        if (entity == null) {
            return null;
        }
        return new InvrEquipmentIssueStatusRef(entity);
    }
}
