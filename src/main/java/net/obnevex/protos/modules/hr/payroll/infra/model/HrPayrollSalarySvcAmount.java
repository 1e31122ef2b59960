/*
 * Pairs one institution service with a headcount and its salary amounts. Lombok generates the
 * accessors, equals and hashCode, and the int count defaults to zero.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionSvcRef;

@ForModule(value = "Payroll")
@TypeScriptModel
@Data
public class HrPayrollSalarySvcAmount {
    private AppInstitutionSvcRef service;
    private int employees;
    private HrPayrollSalaryExplodedAmount amounts;
}
