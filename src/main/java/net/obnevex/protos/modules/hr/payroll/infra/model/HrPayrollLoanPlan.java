/*
 * Data holder for one entry of a loan plan: a value, a due date stored as an Instant, a paid
 * amount and a paid flag, with Lombok accessors.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@ForModule("Payroll")
@Data
@TypeScriptModel
public class HrPayrollLoanPlan {
    private BigDecimal value;
    @InstantAsLocalDate
    private Instant dueDate;
    private BigDecimal paidAmount;
    private boolean paid;
}
