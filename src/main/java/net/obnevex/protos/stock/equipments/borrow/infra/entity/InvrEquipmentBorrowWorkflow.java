/*
 * Persistent borrow workflow settings: three require flags for user, operator and super operator,
 * plus an impl text field.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowWorkflowRef;

@AppPersistentEntity
@TypeScriptModel
@ForModule("EquipmentsBorrow")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentBorrowWorkflow extends AppEntity {
    private boolean requireUser;
    private boolean requireOperator;
    /**
     * The flags are independent primitive booleans, so any combination can be stored, and each is
     * false until set.
     */
    private boolean requireSuperOperator;
    private String impl;

    /**
     * Returns an InvrEquipmentBorrowWorkflowRef built from this entity.
     */
    @Override
    public InvrEquipmentBorrowWorkflowRef toRef() {
        return InvrEquipmentBorrowWorkflowRef.of(this);
    }
}
