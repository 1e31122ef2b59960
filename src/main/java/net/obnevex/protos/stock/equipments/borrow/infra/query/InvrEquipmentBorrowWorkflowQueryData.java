/*
 * Holds workflow query criteria only through inherited AppEntityQueryData fields, declaring none
 * itself.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * With callSuper, inherited fields drive equals and hashCode; since this class has no fields,
 * omitting it would make all instances equal.
 */
@TypeScriptModel("EquipmentsBorrow")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentBorrowWorkflowQueryData extends AppEntityQueryData {

}
