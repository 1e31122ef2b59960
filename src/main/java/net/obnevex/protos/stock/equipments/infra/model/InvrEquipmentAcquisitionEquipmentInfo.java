/*
 * Value object for one line of an acquisition: an equipment reference and its quantity as a
 * BigDecimal, both null until set.
 */
package net.obnevex.protos.stock.equipments.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

@Data
@TypeScriptModel("Equipments")
public class InvrEquipmentAcquisitionEquipmentInfo {
    private InvrEquipmentRef equipment;
    private BigDecimal quantity;
}
