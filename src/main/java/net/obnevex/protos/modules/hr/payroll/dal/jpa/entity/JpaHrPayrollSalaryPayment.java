/*
 * Maps a payroll salary payment row: its payment status and amounts, references to a salary
 * period, a second period and the employee, and two eagerly loaded child lists of bonus values and
 * variable values. Lombok generates the accessors, plus equals and hashCode that also include the
 * fields inherited from JpaAppHomeEntity.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule(value = "Payroll")
@Entity(name = "HrPayrollSalaryPayment")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaHrPayrollSalaryPayment extends JpaAppHomeEntity {
    private String refNumber;
    private boolean paid;
    @InstantAsLocalDate
    private Instant paymentDate;
    private boolean normalPayment;
    private BigDecimal normalPaymentAmount;
    private BigDecimal remainingPaymentAmount;
    private String normalPaymentEvidence;

    private boolean salaryCut;

    private BigDecimal baseSalary;
    private BigDecimal baseTimeUnits;
    private BigDecimal grossAmount;
    private BigDecimal taxableAmount;
    @CalculatedField
    private BigDecimal totalAmount;

    /**
     * Hibernate prefixes each column of the embedded reference with this pattern, so a column X
     * becomes salaryPeriod_X. The three references need distinct prefixes, or their columns would
     * collide in the one table.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "salaryPeriod_%s")
    private JpaAppEntityRefEmbeddable salaryPeriod;

    @Embedded
    @EmbeddedColumnNaming(value = "fncPeriod_%s")
    private JpaAppEntityRefEmbeddable fncPeriod;

    @Embedded
    @EmbeddedColumnNaming(value = "employee_%s")
    private JpaAppEntityRefEmbeddable employee;


    /**
     * Bonus values live in their own collection table, keyed to this payment, and load together
     * with it, so every fetch of a payment also reads its bonuses.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "HrPayrollSalaryPaymentBonuses")
    private List<JpaHrPayrollSalaryBonusValueEmbeddable> bonusList;

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "HrPayrollSalaryPaymentVars")
    private List<JpaHrPayrollSalaryVarValueEmbeddable> varList;
}
