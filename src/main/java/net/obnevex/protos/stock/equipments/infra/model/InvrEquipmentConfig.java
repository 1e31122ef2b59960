/*
 * Holds a list of equipment-type name/value properties, with Lombok-generated accessors, equals
 * and hashCode.
 */
package net.obnevex.protos.stock.equipments.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Equipments")
public class InvrEquipmentConfig {
    private List<InvrEquipmentTypeProperty> properties;
}
