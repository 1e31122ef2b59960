/*
 * Model of one salary bonus in the Payroll module: a bonus type ref and a decimal amount, with a
 * shallow clone.
 */
package net.obnevex.protos.modules.hr.payroll.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;

/**
 * A bonus of a salary: its type and amount.
 */
@ForModule("Payroll")
@Data
@TypeScriptModel
public class HrPayrollSalaryBonusValue implements Cloneable {
    private HrPayrollSalaryBonusTypeRef type;
    private BigDecimal value;

    @Override
    public HrPayrollSalaryBonusValue clone() {
        try {
            // The shallow copy shares the type ref object with the original, while the BigDecimal
            // is immutable.
            return (HrPayrollSalaryBonusValue) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this checked exception cannot occur; it is only
            // rethrown unchecked to satisfy the compiler.
            throw new RuntimeException(e);
        }
    }
}
