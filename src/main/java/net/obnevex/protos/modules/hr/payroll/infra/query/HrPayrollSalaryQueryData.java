/*
 * Carries salary query filters as a Lombok bean whose equality and hash code include the inherited
 * fields.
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
public class HrPayrollSalaryQueryData extends AppHomeEntityQueryData {
    private AppRefQuerySelectorData institution;
    /**
     * HrPayrollSalaryQuery copies this into its employee selector on construction.
     */
    private AppRefQuerySelectorData employee;
}
