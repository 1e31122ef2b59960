/*
 * Holds one employee's salary payment for a salary period and a financial period. It records the
 * amounts (base salary and time units, bonus and variable values, gross, taxable and total) and
 * whether and when the payment was made. It also keeps flags for a normal payment, with its
 * amount, evidence and bank details, and for a salary cut tied to a loan settlement. Lombok
 * supplies accessors and equality that include the superclass state, and clone gives copies their
 * own bank info and lists.
 */
package net.obnevex.protos.modules.hr.payroll.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.common.dto.FncBankAccountInfo;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryBonusValue;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarValue;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPaymentRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Payroll", shortName = "salaryPayment")
@TypeScriptModel("Payroll")
public class HrPayrollSalaryPayment extends AppHomeEntity {
    String refNumber;
    RefNumberInfo refNumberInfo;
    HrPayrollSalaryPeriodRef salaryPeriod;
    FncPeriodRef fncPeriod;
    HrEmployeeRef employee;
    boolean paid;
    @InstantAsLocalDate
    Instant paymentDate;
    /**
     * The normal-payment group is the paid amount, the remaining amount, an evidence text and the
     * bank account details; the boolean flags the route and is not tied to these values in this
     * class.
     */
    boolean normalPayment;
    BigDecimal normalPaymentAmount;
    BigDecimal remainingPaymentAmount;
    String normalPaymentEvidence;
    FncBankAccountInfo normalPaymentBank;

    /**
     * The salary-cut flag has its own loan settlement object, kept apart from the normal-payment
     * fields.
     */
    boolean salaryCut;
    HrPayrollLoanSettlement salaryCutLoanSettlement;

    BigDecimal baseSalary;
    BigDecimal baseTimeUnits;
    List<HrPayrollSalaryBonusValue> bonusList;
    List<HrPayrollSalaryVarValue> varList;
    BigDecimal grossAmount;
    BigDecimal taxableAmount;
    /**
     * Marked as calculated, unlike grossAmount and taxableAmount, which are plain stored values
     * here.
     */
    @CalculatedField
    BigDecimal totalAmount;

    @Override
    public HrPayrollSalaryPaymentRef toRef() {
        // Wraps this payment in its reference type through the ref's factory; the covariant return
        // narrows the superclass signature.
        return HrPayrollSalaryPaymentRef.of(this);
    }


    @Override
    public HrPayrollSalaryPayment clone() {
        // Starts from the superclass copy, then replaces the bank info and both lists on the copy;
        // null fields stay null.
        HrPayrollSalaryPayment e = (HrPayrollSalaryPayment) super.clone();
        if (e.normalPaymentBank != null) {
            e.normalPaymentBank = e.normalPaymentBank.clone();
        }
        if (e.bonusList != null) {
            // Collectors.toList builds a new list of element clones, so adding or removing entries
            // on the copy leaves this payment's list as it was; an empty list gives an empty copy.
            e.bonusList = e.bonusList.stream().map(x -> x.clone()).collect(Collectors.toList());
        }
        if (e.varList != null) {
            e.varList = e.varList.stream().map(x -> x.clone()).collect(Collectors.toList());
        }
        return e;
    }
}
