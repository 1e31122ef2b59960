package net.obnevex.protos.modules.hr.payroll.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanTypeRef;

@AppJsonAware
@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollLoanTypeQuery extends AppEntityQuery<HrPayrollLoanTypeQuery, HrPayrollLoanTypeRef> {

    public HrPayrollLoanTypeQuery() {
        super(HrPayrollLoanTypeRef.class);
    }

    public HrPayrollLoanTypeQuery(HrPayrollLoanTypeQueryData data) {
        super(HrPayrollLoanTypeRef.class, data);

    }

}
