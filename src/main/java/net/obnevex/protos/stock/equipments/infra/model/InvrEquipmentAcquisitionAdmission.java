/*
 * Value object for the admission stage of an acquisition: when it happened, the user who recorded
 * it, and the equipment lines admitted.
 */
package net.obnevex.protos.stock.equipments.infra.model;

import java.time.Instant;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Equipments")
public class InvrEquipmentAcquisitionAdmission {
    private Instant admissionDate;
    private AppUserRef admissionUser;
    private List<InvrEquipmentAcquisitionEquipmentInfo> equipments;
}
