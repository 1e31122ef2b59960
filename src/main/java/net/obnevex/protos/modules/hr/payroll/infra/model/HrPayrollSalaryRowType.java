/*
 * Lists the kinds of salary row: base, gross, taxable, tax and net amounts, plus loan and bonus
 * rows.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@ForModule(value = "Payroll")
@TypeScriptModel
public enum HrPayrollSalaryRowType {
    BASE_AMOUNT,
    GROSS_AMOUNT,
    NET_AMOUNT,
    LOAN,
    BONUS,
    TAX_AMOUNT,
    TAXABLE_AMOUNT;
}
