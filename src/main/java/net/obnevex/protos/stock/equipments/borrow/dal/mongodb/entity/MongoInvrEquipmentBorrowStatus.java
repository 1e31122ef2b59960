/*
 * MongoDB form of a borrow status, stored in the InvrEquipmentBorrowStatus collection, adding only
 * its type to the inherited MongoAppEntity fields.
 */
package net.obnevex.protos.stock.equipments.borrow.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowStatusType;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentBorrowStatus")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentBorrowStatus extends MongoAppEntity {
    private InvrEquipmentBorrowStatusType type;
}
