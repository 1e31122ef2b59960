package net.obnevex.protos.stock.equipments.issues.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.issues.infra.entity.InvrEquipmentIssue;

@Generated
@TypeScriptModel("EquipmentsIssues")
public class InvrEquipmentIssueRef extends AppEntityRef {

    protected InvrEquipmentIssueRef() {
    }

    public InvrEquipmentIssueRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentIssueRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentIssueRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentIssue");
    }

    public InvrEquipmentIssueRef(InvrEquipmentIssue entity) {
        super(entity, "InvrEquipmentIssue");
    }

    public static InvrEquipmentIssueRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentIssueRef(id);
    }

    public static InvrEquipmentIssueRef of(InvrEquipmentIssue entity) {
        if (entity == null) {
            return null;
        }
        return new InvrEquipmentIssueRef(entity);
    }
}
