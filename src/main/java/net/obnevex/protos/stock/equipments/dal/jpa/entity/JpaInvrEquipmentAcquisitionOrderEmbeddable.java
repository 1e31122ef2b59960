/*
 * Records who ordered equipment, when, and which lines, as plain columns plus an eagerly loaded
 * collection of equipment lines.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.FetchType;

import java.time.Instant;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaInvrEquipmentAcquisitionOrderEmbeddable {
    private Instant orderDate;
    /**
     * Prefixing the columns with "orderUser_" keeps them apart from the admission user's columns
     * when both are embedded in one owner.
     */
    @Embedded
    @EmbeddedColumnNaming("orderUser_%s")
    private JpaAppEntityRefEmbeddable orderUser;
    /**
     * Eager, so the lines arrive with the owner; no table name is given, so the default collection
     * table holds them, while admission lines name their own.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaInvrEquipmentAcquisitionEquipmentInfoEmbeddable> equipments;

}
