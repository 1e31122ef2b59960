/*
 * Filter criteria for salary period queries: a ref selector on the institution and instant
 * selectors on from and to, added to the AppHomeEntityQueryData criteria. Equality compares the
 * inherited criteria as well.
 */
package net.obnevex.protos.modules.hr.payroll.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(value = "Payroll")
public class HrPayrollSalaryPeriodQueryData extends AppHomeEntityQueryData {

    //input properties
    private AppRefQuerySelectorData institution;
    /**
     * From and to are separate selectors, so either bound can be set alone.
     */
    private InstantQuerySelectorData from;
    private InstantQuerySelectorData to;

    public HrPayrollSalaryPeriodQueryData() {
    }

}
