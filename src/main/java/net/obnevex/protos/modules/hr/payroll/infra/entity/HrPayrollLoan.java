/*
 * Defines the persistent loan record, extending AppHomeEntity and using Lombok to generate
 * accessors and an equals and hashCode that also include superclass state. The employee and loan
 * type are linked through Ref objects rather than full entities. The planning list holds
 * HrPayrollLoanPlan items and the settlements list holds full HrPayrollLoanSettlement entities.
 */
package net.obnevex.protos.modules.hr.payroll.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.hr.payroll.infra.HrPayrollModuleId;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollLoanPlan;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanTypeRef;

/**
 * represents an employee loan entity in the payroll module.
 * This entity tracks the loan amount, its repayment planning
 * and settlements, along with calculated paid and remaining amounts.
 */

@UIPath("/Repository/General")
@ForModule(value = HrPayrollModuleId.NAME)
@AppPersistentEntity(shortName = "loan")
@TypeScriptModel
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class HrPayrollLoan extends AppHomeEntity {

    private HrEmployeeRef employee;
    @InstantAsLocalDate
    private Instant startDate;
    @InstantAsLocalDate
    private Instant endDate;
    private HrPayrollLoanTypeRef type;
    private List<HrPayrollLoanPlan> planning;
    private List<HrPayrollLoanSettlement> settlements;
    private BigDecimal loanAmount;
    /**
     * No code in this class fills paidAmount, remainingAmount or paid, so they stay null or false
     * until a setter assigns them.
     */
    @CalculatedField
    private BigDecimal paidAmount;
    @CalculatedField
    private BigDecimal remainingAmount;
    @CalculatedField
    private boolean paid;

    /**
     * Narrows the return type to HrPayrollLoanRef, so callers get a typed reference built from
     * this instance.
     */
    @Override
    public HrPayrollLoanRef toRef() {
        return HrPayrollLoanRef.of(this);
    }
}
