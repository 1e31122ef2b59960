/*
 * Persistent borrow status entry whose only own field is its type, one of the five
 * InvrEquipmentBorrowStatusType values.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowStatusType;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowStatusRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("EquipmentsBorrow")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentBorrowStatus extends AppEntity {
    private InvrEquipmentBorrowStatusType type;

    /**
     * Wraps this entity in an InvrEquipmentBorrowStatusRef.
     */
    @Override
    public InvrEquipmentBorrowStatusRef toRef() {
        return InvrEquipmentBorrowStatusRef.of(this);
    }
}
