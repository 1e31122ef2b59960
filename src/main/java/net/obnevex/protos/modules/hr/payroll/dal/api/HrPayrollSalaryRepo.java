package net.obnevex.protos.modules.hr.payroll.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalary;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface HrPayrollSalaryRepo extends AppEntityRepo<HrPayrollSalary, HrPayrollSalaryRef, HrPayrollSalaryQuery> {
    
}
