/*
 * Holds one equipment line of an acquisition: a reference to the equipment and how much of it,
 * embedded in both the order and the admission lists.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.math.BigDecimal;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaInvrEquipmentAcquisitionEquipmentInfoEmbeddable {
    /**
     * Hibernate prefixes each column of the embedded reference with "equipment_" so that it cannot
     * clash with other reference columns on the same row.
     */
    @Embedded
    @EmbeddedColumnNaming("equipment_%s")
    @RequiredType(InvrEquipmentRef.class)
    private JpaAppEntityRefEmbeddable equipment;
    /**
     * BigDecimal keeps fractional quantities exact.
     */
    private BigDecimal quantity;
}
