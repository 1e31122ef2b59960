package net.obnevex.protos.modules.hr.payroll.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoan;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;

@Generated
public interface HrPayrollLoanRepo extends AppEntityRepo<HrPayrollLoan, HrPayrollLoanRef, HrPayrollLoanQuery> {
    
}
