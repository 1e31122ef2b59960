package net.obnevex.protos.modules.hr.payroll.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;

@ForModule("Payroll")
@AppJsonAware
@TypeScriptModel
@Generated
public class HrPayrollSalaryVarTypeQuery extends AppHomeEntityQuery<HrPayrollSalaryVarTypeQuery, HrPayrollSalaryVarTypeRef> {

    public HrPayrollSalaryVarTypeQuery() {
        super(HrPayrollSalaryVarTypeRef.class);
    }

    public HrPayrollSalaryVarTypeQuery(HrPayrollSalaryVarTypeQueryData data){
        super(HrPayrollSalaryVarTypeRef.class,data);
    }
}
