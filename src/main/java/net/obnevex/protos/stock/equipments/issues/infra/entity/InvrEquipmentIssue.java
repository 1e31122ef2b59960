/*
 * Domain model of an equipment issue. The equipment, severity and status are held as lightweight
 * refs, while the report and resolution are nested model objects held by value. Lombok @Data
 * generates accessors, and equality also compares the AppEntity fields. toRef turns the issue into
 * an InvrEquipmentIssueRef tagged with the type name InvrEquipmentIssue.
 */
package net.obnevex.protos.stock.equipments.issues.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueReport;
import net.obnevex.protos.stock.equipments.issues.infra.model.InvrEquipmentIssueResolution;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueRef;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueSeverityRef;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueStatusRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("EquipmentsIssues")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentIssue extends AppEntity {
    private InvrEquipmentItemRef equipment;
    private InvrEquipmentIssueSeverityRef severity;
    private InvrEquipmentIssueReport report;
    private InvrEquipmentIssueResolution resolution;
    private InvrEquipmentIssueStatusRef status;

    /**
     * this is never null, so of(this) always builds a fresh ref from the entity and never returns
     * null.
     */
    @Override
    public InvrEquipmentIssueRef toRef() {
        return InvrEquipmentIssueRef.of(this);
    }
}
