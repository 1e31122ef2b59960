package net.obnevex.protos.modules.hr.payroll.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;

@AppJsonAware
@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollSalaryBonusTypeQuery extends AppEntityQuery<HrPayrollSalaryBonusTypeQuery, HrPayrollSalaryBonusTypeRef> {

    public HrPayrollSalaryBonusTypeQuery() {

        super(HrPayrollSalaryBonusTypeRef.class);
    }

    public HrPayrollSalaryBonusTypeQuery(HrPayrollSalaryBonusTypeQueryData data) {
        super(HrPayrollSalaryBonusTypeRef.class, data);

    }

}
