package net.obnevex.protos.modules.hr.payroll.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanSettlementRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPaymentRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;

@AppJsonAware
@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
public class HrPayrollLoanSettlementQuery extends AppHomeEntityQuery<HrPayrollLoanSettlementQuery, HrPayrollLoanSettlementRef> {

    private AppQuerySelector<AppInstitutionRef, HrPayrollLoanSettlementQuery> institution = new AppQuerySelector<>(AppInstitutionRef.class, this);

    private AppQuerySelector<HrPayrollSalaryPeriodRef, HrPayrollLoanSettlementQuery> period = new AppQuerySelector<>(HrPayrollSalaryPeriodRef.class, this);

    private AppQuerySelector<HrEmployeeRef, HrPayrollLoanSettlementQuery> employee = new AppQuerySelector<>(HrEmployeeRef.class, this);

    private AppQuerySelector<HrPayrollLoanRef, HrPayrollLoanSettlementQuery> loan = new AppQuerySelector<>(HrPayrollLoanRef.class, this);

    private AppQuerySelector<HrPayrollSalaryPaymentRef, HrPayrollLoanSettlementQuery> salary = new AppQuerySelector<>(HrPayrollSalaryPaymentRef.class, this);

    public HrPayrollLoanSettlementQuery() {
        super(HrPayrollLoanSettlementRef.class);
    }

    public HrPayrollLoanSettlementQuery(HrPayrollLoanSettlementQueryData data) {
        super(HrPayrollLoanSettlementRef.class, data);
        this.institution.copyFrom(data.getInstitution());
        this.period.copyFrom(data.getPeriod());
        this.employee.copyFrom(data.getEmployee());
        this.loan.copyFrom(data.getLoan());
        this.salary.copyFrom(data.getSalary());

    }
    public AppQuerySelector<AppInstitutionRef, HrPayrollLoanSettlementQuery> whereInstitution() {
        return institution;
    }
    public AppQuerySelector<HrPayrollSalaryPeriodRef, HrPayrollLoanSettlementQuery> wherePeriod() {
        return period;
    }
    public AppQuerySelector<HrEmployeeRef, HrPayrollLoanSettlementQuery> whereEmployee() {
        return employee;
    }
    public AppQuerySelector<HrPayrollLoanRef, HrPayrollLoanSettlementQuery> whereLoan() {
        return loan;
    }
    public AppQuerySelector<HrPayrollSalaryPaymentRef, HrPayrollLoanSettlementQuery> whereSalary() {
        return salary;
    }



}
