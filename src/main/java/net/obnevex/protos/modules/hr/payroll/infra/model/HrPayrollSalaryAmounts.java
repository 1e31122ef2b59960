/*
 * Salary totals at five stages (base, gross, taxable, tax and net) plus a list of
 * HrPayrollSalaryRow entries; every field stays null until set through Lombok setters.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@ForModule("Payroll")
@TypeScriptModel
@Data
public class HrPayrollSalaryAmounts {
    private BigDecimal baseAmount;
    private BigDecimal grossAmount;
    private BigDecimal taxableAmount;
    private BigDecimal taxAmount;
    private BigDecimal netAmount;
    private List<HrPayrollSalaryRow> rows;
}
