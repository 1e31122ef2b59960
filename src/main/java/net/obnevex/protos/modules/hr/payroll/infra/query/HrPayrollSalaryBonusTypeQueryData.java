/*
 * Plain data for the salary bonus type query. It declares no fields, so
 * HrPayrollSalaryBonusTypeQuery just passes it on to its parent constructor.
 */
package net.obnevex.protos.modules.hr.payroll.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(value = "Payroll")
public class HrPayrollSalaryBonusTypeQueryData extends AppEntityQueryData {

    public HrPayrollSalaryBonusTypeQueryData() {
    }
}
