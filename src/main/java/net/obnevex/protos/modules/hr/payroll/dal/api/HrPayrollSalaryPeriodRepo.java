package net.obnevex.protos.modules.hr.payroll.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryPeriod;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryPeriodQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;

@Generated
public interface HrPayrollSalaryPeriodRepo extends AppEntityRepo<HrPayrollSalaryPeriod, HrPayrollSalaryPeriodRef, HrPayrollSalaryPeriodQuery> {
    
}
