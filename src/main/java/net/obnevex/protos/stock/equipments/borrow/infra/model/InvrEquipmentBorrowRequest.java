/*
 * Request-step record: for each of three approvers (visa, operator, super operator) a user, a visa
 * status and that status's date, then a final status and date, the requested period and a log
 * reference.
 */
package net.obnevex.protos.stock.equipments.borrow.infra.model;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentVisaStatus;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusLogRef;

@Data
@TypeScriptModel("EquipmentsBorrow")
public class InvrEquipmentBorrowRequest {
    private AppUserRef visaUser;
    private InvrEquipmentVisaStatus visaUserStatus;
    private Instant visaUserStatusDate;
    private AppUserRef operatorUser;
    private InvrEquipmentVisaStatus operatorUserStatus;
    private Instant operatorUserStatusDate;
    private AppUserRef superOperatorUser;
    private InvrEquipmentVisaStatus superOperatorUserStatus;
    private Instant superOperatorUserStatusDate;
    /**
     * finalStatus is its own field; nothing here derives it from the three approver statuses.
     */
    private InvrEquipmentVisaStatus finalStatus;
    private Instant finalStatusDate;
    private Instant startDate;
    private Instant endDate;
    private InvrEquipmentStatusLogRef requestLog;
}
