package net.obnevex.protos.modules.hr.payroll.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;

/**
 * A variable of a salary, a salary period or a payment: its type and value. An inherited value
 * gives way to one that a later source sets.
 */
@ForModule("Payroll")
@Data
@TypeScriptModel
public class HrPayrollSalaryVarValue implements Cloneable {
    private HrPayrollSalaryVarTypeRef type;
    private BigDecimal value;
    private boolean inherited;

    public HrPayrollSalaryVarValue copy() {
        return clone();
    }

    @Override
    public HrPayrollSalaryVarValue clone() {
        try {
            return (HrPayrollSalaryVarValue) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
