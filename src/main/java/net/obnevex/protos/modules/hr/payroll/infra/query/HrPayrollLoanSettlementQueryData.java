/*
 * Holds the settlement query's five reference filters as plain data. The
 * HrPayrollLoanSettlementQuery constructor passes each one to copyFrom on the selector of the same
 * name.
 */
package net.obnevex.protos.modules.hr.payroll.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(value = "Payroll")
public class HrPayrollLoanSettlementQueryData extends AppHomeEntityQueryData {

    private AppRefQuerySelectorData institution;

    private AppRefQuerySelectorData period;

    private AppRefQuerySelectorData employee ;

    private AppRefQuerySelectorData loan;

    /**
     * Feeds the query's salary selector, which is typed to salary payment references, not to the
     * salary period.
     */
    private AppRefQuerySelectorData salary;
    public HrPayrollLoanSettlementQueryData() {

    }
}
