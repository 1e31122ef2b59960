/*
 * Carries salary payment query filters as a Lombok bean; equality and hash code also compare the
 * inherited query fields.
 */
package net.obnevex.protos.modules.hr.payroll.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Payroll")
public class HrPayrollSalaryPaymentQueryData extends AppHomeEntityQueryData {
    private AppRefQuerySelectorData salaryPeriod;
    /**
     * Tree reference selector data, unlike the flat reference selectors beside it.
     */
    private AppTreeRefQuerySelectorData fncPeriod;
    private AppRefQuerySelectorData employee;
}
