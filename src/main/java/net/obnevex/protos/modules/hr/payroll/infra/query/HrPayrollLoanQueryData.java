/*
 * Holds the loan query's inputs as plain data. The HrPayrollLoanQuery constructor reads it,
 * through getters that @Data generates, to fill its employee selector and its paid flag.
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
public class HrPayrollLoanQueryData extends AppHomeEntityQueryData {

    //input properties
    private AppRefQuerySelectorData employee;

    /**
     * Assigned to the query as it is, so a null here stays null there.
     */
    private Boolean paid;

    public HrPayrollLoanQueryData() {
    }

}
