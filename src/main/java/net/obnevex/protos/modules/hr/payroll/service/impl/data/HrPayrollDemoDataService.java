/*
 * Imports Payroll demo reference data when the module's demo dataset is loaded. Four type entities
 * are checked in turn: bonus types, loan types, salary types and salary variable types. Each one's
 * DEMO dataset is imported only when no records of that type exist yet, so running it again does
 * not import types that are already there. The check for salary variable types is limited to home
 * institutions that have employees.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.data;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.hr.employees.service.api.HrEmployeesModule;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollLoanType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryBonusType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryType;
import net.obnevex.protos.modules.hr.payroll.infra.entity.HrPayrollSalaryVarType;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollLoanTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryBonusTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryTypeQuery;
import net.obnevex.protos.modules.hr.payroll.infra.query.HrPayrollSalaryVarTypeQuery;
import net.obnevex.protos.modules.hr.payroll.service.api.HrPayrollModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Payroll")
public class HrPayrollDemoDataService implements Runnable{

    @Autowired
    private HrPayrollModule payrollModule;

    @Autowired
    private HrEmployeesModule employeesModule;

    @Autowired
    private AppImportService importService;


    @Override
    public void run() {
        // Fetched first but used only by the last condition.
        List<AppHomeInstitutionRef> institutions = employeesModule.findHomeInstitutionRefsWithEmployees();
        if (payrollModule.isEmptySalaryBonusTypesByQuery(new HrPayrollSalaryBonusTypeQuery())) {
            importService.importEntityData(HrPayrollSalaryBonusType.class,DatasetSwitch.DEMO);
        }
        // Each check runs on its own, so one type being present does not stop another type's
        // import.
        if (payrollModule.isEmptyLoanTypesByQuery(new HrPayrollLoanTypeQuery())) {
            importService.importEntityData(HrPayrollLoanType.class,DatasetSwitch.DEMO
            );
        }
        if (payrollModule.isEmptySalaryTypesByQuery(new HrPayrollSalaryTypeQuery())) {
            importService.importEntityData(HrPayrollSalaryType.class,DatasetSwitch.DEMO);
        }
        // With no institution having employees, the salary variable types are never imported.
        // Otherwise they are imported only if none exist for those institutions, though the import
        // call itself receives just the class and the dataset switch.
        if (
                institutions.size()>0 &&
                        payrollModule.isEmptySalaryVarTypesByQuery(new HrPayrollSalaryVarTypeQuery().whereHomeInstitution().includeAll(institutions).end())) {
            importService.importEntityData(HrPayrollSalaryVarType.class,DatasetSwitch.DEMO);
        }
    }
}
