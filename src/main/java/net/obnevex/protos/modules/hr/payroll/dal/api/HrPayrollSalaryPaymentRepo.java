package net.obnevex.protos.modules.hr.payroll.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPayment;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPaymentQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPaymentRef;

@Generated
public interface HrPayrollSalaryPaymentRepo extends AppEntityRepo<HrPayrollSalaryPayment, HrPayrollSalaryPaymentRef, HrPayrollSalaryPaymentQuery> {
    
}
