/*
 * One equipment borrow record: the item, the borrower, the planned period, a status reference, a
 * remaining quantity and three nested records for the request, borrow and return steps.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowFollowup;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowRequest;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowReturn;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowRef;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowStatusRef;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("EquipmentsBorrow")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentBorrow extends AppEntity {
    private InvrEquipmentItemRef equipment;
    private Instant plannedStartDate;
    private Instant plannedEndDate;
    private AppIdentityRef borrower;
    /**
     * Points to a stored status entity by reference rather than holding an
     * InvrEquipmentBorrowStatusType value directly, so reading the type needs that entity.
     */
    private InvrEquipmentBorrowStatusRef status;
    private BigDecimal remainingQuantity;
    private InvrEquipmentBorrowRequest requestInfo;
    private InvrEquipmentBorrowFollowup borrowInfo;
    private InvrEquipmentBorrowReturn returnInfo;

    /**
     * Returns a reference built from this entity by InvrEquipmentBorrowRef.of.
     */
    @Override
    public InvrEquipmentBorrowRef toRef() {
        return InvrEquipmentBorrowRef.of(this);
    }
}
