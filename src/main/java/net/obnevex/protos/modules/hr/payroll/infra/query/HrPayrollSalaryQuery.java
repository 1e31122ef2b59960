package net.obnevex.protos.modules.hr.payroll.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryRef;

@ForModule("Payroll")
@AppJsonAware
@TypeScriptModel
@Generated
public class HrPayrollSalaryQuery extends AppHomeEntityQuery<HrPayrollSalaryQuery, HrPayrollSalaryRef> {

    private AppQuerySelector<HrEmployeeRef, HrPayrollSalaryQuery> employee = new AppQuerySelector<>(HrEmployeeRef.class, this);

    public HrPayrollSalaryQuery() {
        super(HrPayrollSalaryRef.class);
    }

    public HrPayrollSalaryQuery(HrPayrollSalaryQueryData data){
        super(HrPayrollSalaryRef.class,data);
        this.employee.copyFrom(data.getEmployee());
    }

    public AppQuerySelector<HrEmployeeRef, HrPayrollSalaryQuery> whereEmployee() {
        return employee;
    }
}
