/*
 * Maps a stocktaking log record to a JPA entity. It inherits the common fields of JpaAppEntity and
 * adds a reference to an equipment item, a list of op embeddables, a single actual op and a link
 * to an item log.
 */
package net.obnevex.protos.stock.equipments.stocktaking.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.stock.equipments.dal.jpa.entity.JpaInvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Lombok's equals, hashCode and toString include the superclass's fields because of callSuper.
 */
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Entity(name = "InvrEquipmentStocktakingLog")
public class JpaInvrEquipmentStocktakingLog extends JpaAppEntity {
    /**
     * The reference's columns get an "equipment_" prefix from the naming pattern, and
     * InvrEquipmentItemRef is declared as its required type.
     */
    @Embedded
    @EmbeddedColumnNaming("equipment_%s")
    @RequiredType(InvrEquipmentItemRef.class)
    private JpaAppEntityRefEmbeddable equipment;
    /**
     * These elements are stored as rows in a separate table keyed by the owning entity's id. Eager
     * fetching loads them together with the entity.
     */
    @ElementCollection(fetch= FetchType.EAGER)
    @CollectionTable(
            name = "invr_equipmnt_stocktaking_ids",
            joinColumns = @JoinColumn(name = "invr_equipmnt_stocktaking_id")
    )
    private List<JpaInvrEquipmentStocktakingLogOpEmbeddable> opt;
    /**
     * Its columns sit in this entity's own table, unlike the rows of opt.
     */
    @Embedded
    private JpaInvrEquipmentStocktakingLogOpEmbeddable actual;
    /**
     * Many stocktaking logs can point at one item log, which loads eagerly on each fetch.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    private JpaInvrEquipmentItemLog log;
}
