/*
 * MongoDB document in the InvrEquipmentModel collection. It extends MongoAppTreeEntity and adds a
 * type reference and a nested config, matching the domain InvrEquipmentModel.
 */
package net.obnevex.protos.stock.equipments.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentConfig;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentModel")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentModel extends MongoAppTreeEntity {
    private InvrEquipmentTypeRef type;
    private InvrEquipmentConfig config;
}
