/*
 * Persistent salary-type record for the Payroll module with no fields of its own beyond those
 * AppEntity supplies; Lombok generates accessors, and its equals and hashCode also compare the
 * inherited state.
 */
package net.obnevex.protos.modules.hr.payroll.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(
        module = "Payroll"
        ,shortName = "salaryType"
)
@TypeScriptModel("Payroll")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class HrPayrollSalaryType extends AppEntity {

    @Override
    public HrPayrollSalaryTypeRef toRef() {
        // Delegates reference creation to HrPayrollSalaryTypeRef.of, passing this entity.
        return HrPayrollSalaryTypeRef.of(this);
    }
}
