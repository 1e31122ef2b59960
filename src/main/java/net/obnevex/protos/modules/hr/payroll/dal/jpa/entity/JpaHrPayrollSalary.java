/*
 * Maps a payroll salary record to a JPA entity built on the shared base entity. Lombok generates
 * its accessors and equality, and equality also includes the base class state. Two references are
 * embedded in the salary's own row. Bonus and variable values are stored in tables of their own,
 * and a loan settlement is linked by reference.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.NonNull;
import net.obnevex.protos.core.infra.decorator.QueryField;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "HrPayrollSalary")
@ForModule("Payroll")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaHrPayrollSalary extends JpaAppHomeEntity  {
    @QueryField
    @NonNull
    private boolean socialAffiliation;
    private String socialAffiliationNumber;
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
    private BigDecimal baseSalary;
    private BigDecimal baseTimeUnits;

    /**
     * The prefix is put in front of every column of the embeddable, so this reference and
     * salaryType, which share one embeddable type, get separate columns in the same table.
     */
    @Embedded
    @EmbeddedColumnNaming("employee_%s")
    private JpaAppEntityRefEmbeddable employee;

    @Embedded
    @EmbeddedColumnNaming("salaryType_%s")
    private JpaAppEntityRefEmbeddable salaryType;


    /**
     * Each value is a row in its own table, and the list is loaded together with the salary rather
     * than on first access.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "HrPayrollSalaryBonuses")
    private List<JpaHrPayrollSalaryBonusValueEmbeddable> bonusList;

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "HrPayrollSalaryVars")
    private List<JpaHrPayrollSalaryVarValueEmbeddable> varList;

    @ManyToOne(fetch = FetchType.EAGER)
    private JpaHrPayrollLoanSettlement salaryCutLoanSettlement;
}
