/*
 * Defines a bonus-type entity in the Payroll module that adds no fields of its own to AppEntity.
 * Its Lombok equality therefore rests only on the inherited fields.
 */
package net.obnevex.protos.modules.hr.payroll.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryBonusTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Payroll", shortName = "salaryBonusType")
@TypeScriptModel("Payroll")
@UniqueName
public class HrPayrollSalaryBonusType extends AppEntity {

    /**
     * Returns HrPayrollSalaryBonusTypeRef in place of the supertype's reference type, so callers
     * need no cast.
     */
    @Override
    public HrPayrollSalaryBonusTypeRef toRef() {
        return HrPayrollSalaryBonusTypeRef.of(this);
    }

}
