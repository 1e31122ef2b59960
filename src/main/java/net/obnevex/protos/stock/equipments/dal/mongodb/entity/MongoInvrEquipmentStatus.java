/*
 * MongoDB document in the InvrEquipmentStatus collection that adds one type field to
 * MongoAppEntity, with inherited fields included in equality.
 */
package net.obnevex.protos.stock.equipments.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentStatusType;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentStatus")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentStatus extends MongoAppEntity {
    private InvrEquipmentStatusType type;
}
