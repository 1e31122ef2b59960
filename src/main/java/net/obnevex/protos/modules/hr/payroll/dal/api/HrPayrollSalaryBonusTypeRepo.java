package net.obnevex.protos.modules.hr.payroll.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryBonusType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryBonusTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;

@Generated
public interface HrPayrollSalaryBonusTypeRepo extends AppEntityRepo<HrPayrollSalaryBonusType, HrPayrollSalaryBonusTypeRef, HrPayrollSalaryBonusTypeQuery> {
    
}
