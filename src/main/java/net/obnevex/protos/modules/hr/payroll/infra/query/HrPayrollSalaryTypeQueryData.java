/*
 * Carries salary type query filters as a Lombok bean that extends the plain entity query data
 * rather than the home entity variant; equality includes inherited fields.
 */
package net.obnevex.protos.modules.hr.payroll.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Payroll")
public class HrPayrollSalaryTypeQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData institution;
}
