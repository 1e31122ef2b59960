/*
 * Maps an equipment type, a node of an application tree via MongoAppTreeEntity, to a MongoDB
 * document carrying an InvrEquipmentConfig; Lombok's callSuper makes equality and toString include
 * the inherited fields.
 */
package net.obnevex.protos.stock.equipments.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentConfig;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentType")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentType extends MongoAppTreeEntity {
    /**
     * Spring Data MongoDB stores this object inside each type document unless its mapping says
     * otherwise.
     */
    private InvrEquipmentConfig config;
}
