/*
 * Spring Data maps this Lombok bean to the InvrEquipmentStocktakingLog MongoDB collection, adding
 * an equipment reference, a list of operations, one single operation and an item log to what
 * MongoAppEntity holds.
 */
package net.obnevex.protos.stock.equipments.stocktaking.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItemLog;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.model.InvrEquipmentStocktakingLogOp;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * With callSuper set, toString, equals and hashCode also cover the fields inherited from
 * MongoAppEntity.
 */
@Document("InvrEquipmentStocktakingLog")
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvrEquipmentStocktakingLog extends MongoAppEntity {

    private InvrEquipmentItemRef equipment;
    private List<InvrEquipmentStocktakingLogOp> opt;
    private InvrEquipmentStocktakingLogOp actual;
    private  InvrEquipmentItemLog log;
}
