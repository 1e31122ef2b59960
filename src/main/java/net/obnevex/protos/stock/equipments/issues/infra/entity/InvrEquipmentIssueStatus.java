/*
 * Domain model of an issue status, which carries a single type value beside the AppEntity fields.
 * toRef converts it into an InvrEquipmentIssueStatusRef tagged InvrEquipmentIssueStatus.
 */
package net.obnevex.protos.stock.equipments.issues.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueStatusType;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueStatusRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("EquipmentsIssues")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentIssueStatus extends AppEntity {
    private InvrEquipmentIssueStatusType type;

    /**
     * of(this) never sees null, so a new ref built from this entity is always returned.
     */
    @Override
    public InvrEquipmentIssueStatusRef toRef() {
        return InvrEquipmentIssueStatusRef.of(this);
    }
}
