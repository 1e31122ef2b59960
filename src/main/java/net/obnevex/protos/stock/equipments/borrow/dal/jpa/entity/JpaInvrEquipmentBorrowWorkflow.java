/*
 * Persists a borrow workflow setting made of three flags and an impl string, on top of the fields
 * inherited from JpaAppEntity.
 */
package net.obnevex.protos.stock.equipments.borrow.dal.jpa.entity;

import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;

/**
 * JPQL queries refer to this entity as InvrEquipmentBorrowWorkflow rather than by its class name.
 */
@Entity(name = "InvrEquipmentBorrowWorkflow")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class JpaInvrEquipmentBorrowWorkflow extends JpaAppEntity {
    /**
     * These primitive flags start as false on new instances.
     */
    private boolean requireUser;
    private boolean requireOperator;
    private boolean requireSuperOperator;
    private String impl;
}
