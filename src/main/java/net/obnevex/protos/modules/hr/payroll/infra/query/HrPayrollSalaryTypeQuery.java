package net.obnevex.protos.modules.hr.payroll.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryTypeRef;

@ForModule("Payroll")
@AppJsonAware
@TypeScriptModel
@Generated
public class HrPayrollSalaryTypeQuery extends AppEntityQuery<HrPayrollSalaryTypeQuery, HrPayrollSalaryTypeRef> {

    public HrPayrollSalaryTypeQuery() {
        super(HrPayrollSalaryTypeRef.class);
    }

    public HrPayrollSalaryTypeQuery(HrPayrollSalaryTypeQueryData queryData){
        super(HrPayrollSalaryTypeRef.class,queryData);
    }
}
