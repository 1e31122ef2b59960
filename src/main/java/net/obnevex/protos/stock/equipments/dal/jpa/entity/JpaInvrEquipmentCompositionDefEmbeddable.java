/*
 * Describes a composition as a group of equipment references that share a single quantity.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.Convert;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;

import java.math.BigDecimal;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.stock.equipments.dal.jpa.converter.JpaInvrEquipmentRefArrayConverter;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

@Embeddable
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaInvrEquipmentCompositionDefEmbeddable {
    /**
     * The converter maps the whole array to and from its stored form, rather than each reference
     * getting a row of its own.
     */
    @ElementCollection
    @Convert(converter = JpaInvrEquipmentRefArrayConverter.class)
    private InvrEquipmentRef[] equipments;
    /**
     * One quantity applies to the group as a whole, not to each referenced equipment.
     */
    private BigDecimal quantity;
}
