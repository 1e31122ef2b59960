/*
 * Defines the loan-type entity that HrPayrollLoan points to through HrPayrollLoanTypeRef. It adds
 * no fields to AppEntity, so Lombok's equals and hashCode rely on superclass state alone.
 */
package net.obnevex.protos.modules.hr.payroll.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.modules.hr.payroll.infra.HrPayrollModuleId;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollLoanTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(module = HrPayrollModuleId.NAME, shortName = "loanType")
@TypeScriptModel(HrPayrollModuleId.NAME)
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class HrPayrollLoanType extends AppEntity {

    /**
     * Returns the typed reference built from this instance.
     */
    @Override
    public HrPayrollLoanTypeRef toRef() {
        return HrPayrollLoanTypeRef.of(this);
    }
}
