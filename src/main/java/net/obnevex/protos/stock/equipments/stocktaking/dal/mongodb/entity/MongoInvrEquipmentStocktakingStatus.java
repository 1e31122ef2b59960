/*
 * MongoDB document stored in the InvrEquipmentStocktakingStatus collection. It holds only a type
 * value beside the MongoAppEntity fields.
 */
package net.obnevex.protos.stock.equipments.stocktaking.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.stock.equipments.stocktaking.infra.model.InvrEquipmentStocktakingStatusType;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentStocktakingStatus")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentStocktakingStatus extends MongoAppEntity {
    private InvrEquipmentStocktakingStatusType type;
}
