/*
 * Carries salary variable type query filters as a Lombok bean with a single institution reference
 * selector; equality and hash code also compare inherited query fields.
 */
package net.obnevex.protos.modules.hr.payroll.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Payroll")
public class HrPayrollSalaryVarTypeQueryData extends AppHomeEntityQueryData {
    private AppRefQuerySelectorData institution;
}
