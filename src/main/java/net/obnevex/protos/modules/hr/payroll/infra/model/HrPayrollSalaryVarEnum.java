/*
 * Enumerates five salary variable kinds. Time units, base amount and previous amount share their
 * names with numeric fields of the salary row.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@AppEnum
@ForModule(value = "Payroll")
@TypeScriptModel
public enum HrPayrollSalaryVarEnum {
    FIXED_AMOUNT,
    VAR_AMOUNT,
    TIME_UNITS,
    BASE_AMOUNT,
    PREVIOUS_AMOUNT
}
