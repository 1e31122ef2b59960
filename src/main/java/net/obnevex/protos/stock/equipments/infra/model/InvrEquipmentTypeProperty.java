/*
 * A name/value string pair with Lombok-generated accessors and equality.
 */
package net.obnevex.protos.stock.equipments.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Equipments")
public class InvrEquipmentTypeProperty {
    private String name;
    private String value;

    /**
     * Returns a new instance with both fields set; strings are immutable, so later setter calls on
     * either object never affect the other.
     */
    public InvrEquipmentTypeProperty copy() {
        InvrEquipmentTypeProperty p = new InvrEquipmentTypeProperty();
        p.setName(name);
        p.setValue(value);
        return p;
    }
}
