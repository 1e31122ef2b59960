/*
 * Defines a salary period for an institution, bounded by start and end dates, with a period type
 * and a list of variable values. Lombok supplies private-field accessors and equality that include
 * the superclass state, and the class carries the @UniqueName marker. toRef turns a period into
 * the reference type that a salary payment keeps in its salaryPeriod field.
 */
package net.obnevex.protos.modules.hr.payroll.infra.entity;

import java.time.Instant;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollPeriodTypeEnum;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarValue;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryPeriodRef;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Payroll", shortName = "salaryPeriod")
@TypeScriptModel("Payroll")
@UniqueName
public class HrPayrollSalaryPeriod extends AppHomeEntity {
    AppInstitutionRef institution;
    @InstantAsLocalDate
    Instant startDate;
    @InstantAsLocalDate
    Instant endDate;
    HrPayrollPeriodTypeEnum type;
    List<HrPayrollSalaryVarValue> varList;

    @Override
    public HrPayrollSalaryPeriodRef toRef() {
        // Delegates to the ref's factory with this entity, giving the form other entities hold
        // instead of the full period.
        return HrPayrollSalaryPeriodRef.of(this);
    }

}
