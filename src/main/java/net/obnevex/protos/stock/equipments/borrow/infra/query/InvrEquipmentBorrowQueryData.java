/*
 * Holds query criteria only through fields inherited from AppEntityQueryData, adding none of its
 * own.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * callSuper makes Lombok's equals and hashCode include inherited fields; without it, any two
 * instances would compare equal.
 */
@TypeScriptModel("EquipmentsBorrow")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentBorrowQueryData extends AppEntityQueryData {

}
