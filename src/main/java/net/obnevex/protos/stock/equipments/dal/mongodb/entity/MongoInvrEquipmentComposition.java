/*
 * MongoDB document in the InvrEquipmentComposition collection. It pairs an equipment reference
 * with a nested list of composition definitions and mirrors the fields of the domain
 * InvrEquipmentComposition.
 */
package net.obnevex.protos.stock.equipments.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentCompositionDef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvrEquipmentComposition")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentComposition extends MongoAppEntity {
    private InvrEquipmentRef equipment;
    private List<InvrEquipmentCompositionDef> composition;
}
