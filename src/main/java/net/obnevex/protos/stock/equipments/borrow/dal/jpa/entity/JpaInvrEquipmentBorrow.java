/*
 * Maps one equipment borrowing to a table row. It records the borrowed item, the borrower, the
 * status, the planned period and the remaining quantity, plus three embedded groups for the
 * request, hand-out and return details. References are stored as embedded ref columns, and
 * @RequiredType ties each one to a specific ref type. Lombok builds accessors, and its equals,
 * hashCode and toString include the superclass fields.
 */
package net.obnevex.protos.stock.equipments.borrow.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowStatusRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * JPQL queries address this entity by the name InvrEquipmentBorrow, not by the class name.
 */
@Entity(name = "InvrEquipmentBorrow")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class JpaInvrEquipmentBorrow extends JpaAppEntity {
    /// the borrowed equipment ref
    @Embedded
    @EmbeddedColumnNaming("equipment_%s")
    @RequiredType(value = InvrEquipmentItemRef.class)
    private JpaAppEntityRefEmbeddable equipment;
    private Instant plannedStartDate;
    private Instant plannedEndDate;

    /// the borrower identity ref
    @Embedded
    @EmbeddedColumnNaming("borrower_%s")
    @RequiredType(value = AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable borrower;
    /**
     * The equipment_, borrower_ and status_ prefixes keep apart the columns of three fields that
     * share one embeddable type.
     */
    @Embedded
    @EmbeddedColumnNaming("status_%s")
    @RequiredType(value = InvrEquipmentBorrowStatusRef.class)
    private JpaAppEntityRefEmbeddable status;

    /**
     * BigDecimal holds the quantity without rounding fractional amounts.
     */
    private BigDecimal remainingQuantity;
    /**
     * These three embeddables have no prefix set here, so their columns go into this table under
     * their own names.
     */
    @Embedded
    private JpaInvrEquipmentBorrowRequestEmbeddable requestInfo;
    @Embedded
    private JpaInvrEquipmentBorrowFollowupEmbeddable borrowInfo;
    @Embedded
    private JpaInvrEquipmentBorrowReturnEmbeddable returnInfo;

}
