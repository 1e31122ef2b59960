/*
 * Maps borrow workflow settings onto the InvrEquipmentBorrowWorkflow Mongo collection: three flags
 * for whether a user, operator or super operator is required, plus an impl string.
 */
package net.obnevex.protos.stock.equipments.borrow.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Mongo implementation for equipment borrow workflow configuration.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ToString(callSuper = true)
@Document(value = "InvrEquipmentBorrowWorkflow")
public class MongoInvrEquipmentBorrowWorkflow extends MongoAppEntity {
    private boolean requireUser;
    private boolean requireOperator;
    private boolean requireSuperOperator;
    private String impl;
}
