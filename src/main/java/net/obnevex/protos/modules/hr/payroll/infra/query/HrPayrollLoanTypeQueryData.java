/*
 * Plain data for the loan type query, which declares no filters of its own, so
 * HrPayrollLoanTypeQuery only hands it to its parent constructor.
 */
package net.obnevex.protos.modules.hr.payroll.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(value = "Payroll")
public class HrPayrollLoanTypeQueryData extends AppEntityQueryData {

    public HrPayrollLoanTypeQueryData() {

    }
}
