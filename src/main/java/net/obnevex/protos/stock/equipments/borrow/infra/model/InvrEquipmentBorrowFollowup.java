/*
 * Borrow-step record holding when the item was borrowed and a reference to an equipment status log
 * entry.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.model;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusLogRef;

@Data
@TypeScriptModel("EquipmentsBorrow")
public class InvrEquipmentBorrowFollowup {
    private Instant borrowDate;
    private InvrEquipmentStatusLogRef borrowLog;
}
