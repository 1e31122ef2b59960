/*
 * Enumerates four salary amount levels: base, gross, taxable and net. Unlike the row kinds, it has
 * no loan, bonus or tax entries.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@AppEnum
@ForModule(value = "Payroll")
@TypeScriptModel
public enum HrPayrollSalaryVarAmountEnum {
    BASE_AMOUNT,
    GROSS_AMOUNT,
    TAXABLE_AMOUNT,
    NET_AMOUNT
}
