/*
 * Persistent salary-variable type for the Payroll module, where each record holds an institution,
 * the amount kind it targets, a variable kind, a multiplier, a sign flag, an ordering position and
 * a set of group names. Lombok generates accessors, and its equality also compares the inherited
 * AppHomeEntity state.
 */
package net.obnevex.protos.modules.hr.payroll.infra.entity;

import java.math.BigDecimal;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameDiscriminant;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarAmountEnum;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarEnum;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryVarTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(
        module = "Payroll"
        ,shortName = "salaryVarType"
)
@TypeScriptModel("Payroll")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)

public class HrPayrollSalaryVarType extends AppHomeEntity {
    @UniqueNameDiscriminant
    private AppInstitutionRef institution;
    private HrPayrollSalaryVarAmountEnum forAmount;
    private HrPayrollSalaryVarEnum varType;

    private BigDecimal multiplier;
    /**
     * Primitive, so it reads false when never set and can't be null, unlike the BigDecimal
     * multiplier above; order likewise reads 0.
     */
    private boolean negative;
    private int order;


    /**
     * Null until assigned, and the Lombok setter keeps the passed set itself rather than a copy.
     */
    private Set<String> groups;

    @Override
    public HrPayrollSalaryVarTypeRef toRef() {
        // Delegates reference creation to HrPayrollSalaryVarTypeRef.of, passing this entity.
        return HrPayrollSalaryVarTypeRef.of(this);
    }

}
