/*
 * MongoDB document in the InvrEquipmentAcquisitionStatus collection that adds one type field to
 * MongoAppEntity; Lombok's equality and toString include the inherited fields.
 */
package net.obnevex.protos.stock.equipments.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionStatusType;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentAcquisitionStatus")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentAcquisitionStatus extends MongoAppEntity {
    private InvrEquipmentAcquisitionStatusType type;
}
