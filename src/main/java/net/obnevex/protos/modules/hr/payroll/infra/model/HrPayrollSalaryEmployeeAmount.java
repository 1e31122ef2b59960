/*
 * Pairs an employee reference and an institution service reference with an
 * HrPayrollSalaryExplodedAmount; a Lombok data holder whose three fields stay null until set.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;

@ForModule("Payroll")
@TypeScriptModel
@Data
public class HrPayrollSalaryEmployeeAmount {
    private HrEmployeeRef employee;
    private AppInstitutionSvcRef service;
    private HrPayrollSalaryExplodedAmount amounts;
}
