/*
 * Mutable record of one reported equipment issue: reporting identity, title, time, severity
 * reference, free-text observations and an equipment item log reference; Lombok's @Data generates
 * getters, setters, equals, hashCode and toString.
 */
package net.obnevex.protos.stock.equipments.issues.infra.model;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogRef;
import net.obnevex.protos.stock.equipments.issues.infra.InvrEquipmentsIssuesModuleId;
import net.obnevex.protos.stock.equipments.issues.infra.ref.InvrEquipmentIssueSeverityRef;

@Data
@TypeScriptModel(InvrEquipmentsIssuesModuleId.NAME)
public class InvrEquipmentIssueReport {
    private AppIdentityRef reportUser;
    private String reportTitle;
    /**
     * An Instant is an absolute point on the timeline and carries no time zone.
     */
    private Instant reportDate;
    private InvrEquipmentIssueSeverityRef reportSeverity;
    private String reportObservations;
    private InvrEquipmentItemLogRef log;
}
