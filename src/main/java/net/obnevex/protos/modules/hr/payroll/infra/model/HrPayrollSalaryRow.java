/*
 * Carries one line of a payroll salary breakdown: its row kind, display names, decimal figures,
 * optional references to a variable type, bonus type or loan, and a summary flag. Lombok supplies
 * accessors, equals, hashCode and toString.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;

@ForModule(value = "Payroll")
@TypeScriptModel
@Data
@NoArgsConstructor
public class HrPayrollSalaryRow {
    private String id;
    private HrPayrollSalaryRowType type;
    private HrPayrollSalaryVarTypeRef varType;
    private HrPayrollSalaryBonusTypeRef bonusType;
    private HrPayrollLoanRef loan;
    private String name;
    private String shortName;
    /**
     * Lombok's equals compares these fields with BigDecimal.equals, so two rows holding 1.0 and
     * 1.00 are unequal.
     */
    private BigDecimal amount;
    private BigDecimal timeUnits;
    private BigDecimal baseAmount;
    private BigDecimal previousAmount;
    private BigDecimal total;
    private boolean summary;

    /**
     * The argument order differs from the field order: the three references come after total, and
     * summary comes last, so positional calls must follow this signature. Nothing is checked here,
     * so nulls pass through.
     */
    public HrPayrollSalaryRow(String id, HrPayrollSalaryRowType type, String name, String shortName, BigDecimal amount, BigDecimal timeUnits, BigDecimal baseAmount, BigDecimal previousAmount, BigDecimal total, HrPayrollSalaryVarTypeRef varType, HrPayrollSalaryBonusTypeRef bonusType, HrPayrollLoanRef loan,boolean summary) {
        this.id = id;
        this.varType=varType;
        this.bonusType=bonusType;
        this.loan = loan;
        this.summary = summary;
        this.type = type;
        this.name = name;
        this.shortName = shortName;
        this.amount = amount;
        this.timeUnits = timeUnits;
        this.baseAmount = baseAmount;
        this.previousAmount = previousAmount;
        this.total = total;
    }
}
