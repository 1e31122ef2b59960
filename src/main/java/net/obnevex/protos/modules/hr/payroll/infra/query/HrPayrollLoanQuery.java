package net.obnevex.protos.modules.hr.payroll.infra.query;

import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;

@AppJsonAware
@ForModule(value = "Payroll")
@TypeScriptModel
@Generated
@EqualsAndHashCode(callSuper = true)
public class HrPayrollLoanQuery extends AppHomeEntityQuery<HrPayrollLoanQuery, HrPayrollLoanRef> {

    //input properties
    private AppQuerySelector<HrEmployeeRef, HrPayrollLoanQuery> employee = new AppQuerySelector<>(HrEmployeeRef.class, this);

    private Boolean paid;

    public HrPayrollLoanQuery() {
        super(HrPayrollLoanRef.class);
    }

    public HrPayrollLoanQuery(HrPayrollLoanQueryData data) {
        super(HrPayrollLoanRef.class, data);
        this.employee.copyFrom(data.getEmployee());
        this.paid=data.getPaid();
    }


    public HrPayrollLoanQuery wherePaid(Boolean value) {
        this.paid = value;
        return this;
    }

    public Boolean getPaid() {
        return paid;
    }

    public AppQuerySelector<HrEmployeeRef, HrPayrollLoanQuery> whereEmployee() {
        return employee;
    }


}
