package net.obnevex.protos.modules.hr.payroll.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryVarType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryVarTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;

@Generated
public interface HrPayrollSalaryVarTypeRepo extends AppEntityRepo<HrPayrollSalaryVarType, HrPayrollSalaryVarTypeRef, HrPayrollSalaryVarTypeQuery> {
    
}
