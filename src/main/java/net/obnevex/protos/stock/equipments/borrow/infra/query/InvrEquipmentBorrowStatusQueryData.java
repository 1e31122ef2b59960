/*
 * Holds status query criteria solely in inherited AppEntityQueryData fields, adding none here.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Lombok equality delegates to the superclass first, so inherited criteria decide equality;
 * otherwise all instances would match.
 */
@TypeScriptModel("EquipmentsBorrow")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentBorrowStatusQueryData extends AppEntityQueryData {

}
