package net.obnevex.protos.modules.hr.payroll.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPaymentRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;

@AppJsonAware
@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollSalaryPaymentQuery extends AppHomeEntityQuery<HrPayrollSalaryPaymentQuery, HrPayrollSalaryPaymentRef> {


    private AppQuerySelector<HrEmployeeRef, HrPayrollSalaryPaymentQuery> employee = new AppQuerySelector<>(HrEmployeeRef.class, this);

    private AppQuerySelector<HrPayrollSalaryPeriodRef, HrPayrollSalaryPaymentQuery> salaryPeriod = new AppQuerySelector<>(HrPayrollSalaryPeriodRef.class, this);

    private AppTreeRefQuerySelector<FncPeriodRef, HrPayrollSalaryPaymentQuery> fncPeriod = new AppTreeRefQuerySelector<>(FncPeriodRef.class, this);


    public HrPayrollSalaryPaymentQuery() {
        super(HrPayrollSalaryPaymentRef.class);
    }

    public HrPayrollSalaryPaymentQuery(HrPayrollSalaryPaymentQueryData data) {
        super(HrPayrollSalaryPaymentRef.class, data);
        this.salaryPeriod.copyFrom(data.getSalaryPeriod());
        this.employee.copyFrom(data.getEmployee());
        this.fncPeriod.copyFrom(data.getFncPeriod());
    }

    public AppQuerySelector<HrPayrollSalaryPeriodRef, HrPayrollSalaryPaymentQuery> whereSalaryPeriod() {
        return salaryPeriod;
    }

    public AppQuerySelector<HrEmployeeRef, HrPayrollSalaryPaymentQuery> whereEmployee() {
        return employee;
    }

    public AppTreeRefQuerySelector<FncPeriodRef, HrPayrollSalaryPaymentQuery> whereFncPeriod() {
        return fncPeriod;
    }

}
