/*
 * Maps an equipment borrow record onto the InvrEquipmentBorrow Mongo collection. It keeps embedded
 * references to the item, borrower and status beside the planned dates, a remaining quantity and
 * nested request, borrow and return details.
 */
package net.obnevex.protos.stock.equipments.borrow.dal.mongodb.entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowFollowup;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowRequest;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowReturn;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowStatusRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Lombok builds equals, hashCode and toString including the inherited base-entity fields, so two
 * borrows that differ only in those fields are not equal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ToString(callSuper = true)
@Document(value = "InvrEquipmentBorrow")
@CompoundIndexes({
        // Each index is a single ascending key on the _id inside an embedded reference, so queries
        // filtering borrows by equipment, borrower or status can use an index.
        @CompoundIndex(name = "equipment", def = "{ 'equipment._id': 1 }"),
        @CompoundIndex(name = "borrower", def = "{ 'borrower._id': 1 }"),
        @CompoundIndex(name = "status", def = "{ 'status._id': 1 }")
})
public class MongoInvrEquipmentBorrow extends MongoAppEntity {
    private InvrEquipmentItemRef equipment;
    private Instant plannedStartDate;
    private Instant plannedEndDate;
    private AppIdentityRef borrower;
    private InvrEquipmentBorrowStatusRef status;
    private BigDecimal remainingQuantity;
    private InvrEquipmentBorrowRequest requestInfo;
    private InvrEquipmentBorrowFollowup borrowInfo;
    private InvrEquipmentBorrowReturn returnInfo;
}
