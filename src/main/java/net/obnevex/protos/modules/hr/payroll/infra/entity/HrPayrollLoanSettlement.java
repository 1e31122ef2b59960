/*
 * Defines one repayment of a loan, linked to the loan, the employee and a salary payment through
 * Ref fields. It stores the amount, whether it was taken as a salary cut, and the payment date,
 * evidence and bank details. Besides the Lombok accessors, it overrides clone so a copy's bank
 * info can be edited without touching the original.
 */
package net.obnevex.protos.modules.hr.payroll.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.dto.FncBankAccountInfo;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.hr.payroll.infra.HrPayrollModuleId;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanSettlementRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPaymentRef;

@TypeScriptModel(HrPayrollModuleId.NAME)
@AppPersistentEntity(module = HrPayrollModuleId.NAME, shortName = "loanSettlement")
@Data
@EqualsAndHashCode(callSuper = true)
public class HrPayrollLoanSettlement extends AppHomeEntity implements Cloneable{
    @InstantAsLocalDate
    private Instant settlementDate;
    private HrPayrollLoanRef loan;
    private HrPayrollSalaryPaymentRef payment;
    private HrEmployeeRef employee;
    private BigDecimal value;
    private boolean salaryCut;
    @InstantAsLocalDate
    private Instant paymentDate;
    private String paymentEvidence;
    private FncBankAccountInfo paymentBank;
    private boolean paid;
    @Override
    public HrPayrollLoanSettlementRef toRef() {
        return HrPayrollLoanSettlementRef.of(this);
    }

    @Override
    public HrPayrollLoanSettlement clone() {
        HrPayrollLoanSettlement e = (HrPayrollLoanSettlement) super.clone();
        // Only paymentBank is copied deeply here, so changing the clone's bank info leaves the
        // original untouched. The null check skips bank info that was never set, and every other
        // field keeps what super.clone returned.
        if(e.paymentBank!=null){
            e.paymentBank=e.paymentBank.clone();
        }
        return e;
    }
}
