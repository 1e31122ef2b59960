/*
 * Borrow status types; both status classes store exactly one of these in their type field.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@AppEnum
@TypeScriptModel("EquipmentsBorrow")
public enum InvrEquipmentBorrowStatusType {
    REQUESTED,
    ACCEPTED,
    REJECTED,
    BORROWED,
    RETURNED,
}
