package net.obnevex.protos.modules.hr.payroll.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryTypeRef;

@Generated
public interface HrPayrollSalaryTypeRepo extends AppEntityRepo<HrPayrollSalaryType, HrPayrollSalaryTypeRef, HrPayrollSalaryTypeQuery> {
    
}
