/*
 * Mutable record of an issue's resolution: resolving identity, time, free-text observations and an
 * item log reference, with Lombok's @Data supplying getters, setters, equals, hashCode and
 * toString.
 */
package net.obnevex.protos.stock.equipments.issues.infra.model;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemLogRef;
import net.obnevex.protos.stock.equipments.issues.infra.InvrEquipmentsIssuesModuleId;

@Data
@TypeScriptModel(InvrEquipmentsIssuesModuleId.NAME)

public class InvrEquipmentIssueResolution {
    private AppIdentityRef resolutionUser;
    private Instant resolutionDate;
    private String resolutionObservations;
    private InvrEquipmentItemLogRef log;
}
