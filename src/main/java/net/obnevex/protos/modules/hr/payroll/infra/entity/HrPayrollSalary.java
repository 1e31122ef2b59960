/*
 * Holds one employee's salary record as a persistent entity in the Payroll module. It keeps the
 * employee it belongs to, a salary type, bank account details, affiliation and family data,
 * employment and effect dates, a base amount and base time units, and lists of bonus and variable
 * values. Lombok generates the accessors. Equality and hash code also cover the fields inherited
 * from AppHomeEntity, so two records with equal local fields still differ if their inherited
 * fields differ.
 */
package net.obnevex.protos.modules.hr.payroll.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.dto.FncBankAccountInfo;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.NonNull;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.hr.employees.infra.ref.HrEmployeeRef;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryBonusValue;
import net.obnevex.protos.modules.hr.payroll.infra.model.HrPayrollSalaryVarValue;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryRef;
import net.obnevex.protos.modules.hr.payroll.infra.ref.HrPayrollSalaryTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Payroll", shortName = "salary")
@TypeScriptModel("Payroll")
@UniqueName
public class HrPayrollSalary extends AppHomeEntity {
  
    @QueryField
    @NonNull
    private HrEmployeeRef employee;

    private HrPayrollSalaryTypeRef salaryType;

    private FncBankAccountInfo bankAccount;
    private boolean socialAffiliation;
    private String socialAffiliationNumber;
    
    /**
     * Primitive counts and flags default to 0 and false when unset, so an unset value cannot be
     * told apart from a real zero or false.
     */
    private int supportedChildrenCount;
    private int supportedChildrenStudents;
    private int supportedChildrenWithDisabilities;
    private boolean supportedParents;
    private int seniority;
    private boolean familyInCharge;
    private boolean withInsuranceGroup;

    @InstantAsLocalDate
    private Instant startEmploymentDate;
    @InstantAsLocalDate
    private Instant endEmploymentDate;

    private Instant startEffectDate;
    private Instant endEffectDate;

    /**
     * The BigDecimal amounts start as null, unlike the primitive fields above.
     */
    private BigDecimal baseSalary;

    private BigDecimal baseTimeUnits;
    
    /**
     * Both lists are null until set, and the Lombok setters store the given list reference as it
     * is.
     */
    private List<HrPayrollSalaryBonusValue> bonusList;
    private List<HrPayrollSalaryVarValue> varList;

    /**
     * Narrows the overridden method's return type to HrPayrollSalaryRef, so callers get the
     * salary-specific reference without a cast.
     */
    @Override
    public HrPayrollSalaryRef toRef() {
        return HrPayrollSalaryRef.of(this);
    }
}
