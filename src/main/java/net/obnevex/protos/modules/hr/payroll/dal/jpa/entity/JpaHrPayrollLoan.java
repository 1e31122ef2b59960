/*
 * Maps a payroll loan given to an employee as a persisted entity. It holds the amount, the date
 * range, and references to a type and an employee, along with two collections: the settlement
 * entities, linked through a join table, and the repayment schedule, stored as embedded rows. Both
 * collections load together with the loan.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Payroll")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity(name = "HrPayrollLoan")
public class JpaHrPayrollLoan extends JpaAppHomeEntity {
    @InstantAsLocalDate
    private Instant startDate;
    @InstantAsLocalDate
    private Instant endDate;

    /**
     * Type and employee are stored as embedded references, not as associations. The naming pattern
     * puts a distinct prefix on each embedded column, so the same embeddable can appear twice in
     * one table without column clashes.
     */
    @Embedded
    @EmbeddedColumnNaming("type_%s")
    private JpaAppEntityRefEmbeddable type;

    @Embedded
    @EmbeddedColumnNaming("employee_%s")
    private JpaAppEntityRefEmbeddable employee;

    private BigDecimal loanAmount;

    @CalculatedField
    private BigDecimal paidAmount;
    @CalculatedField
    private BigDecimal remainingAmount;

    /**
     * indicates all relative settlement are paid
     */
    @CalculatedField
    private boolean paid;

    @OneToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "HrPayrollLoanSettlements")
    private List<JpaHrPayrollLoanSettlement> settlements;

    /**
     * Planning entries have no identity of their own and exist only as rows of
     * HrPayrollLoanPlanning owned by this loan.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "HrPayrollLoanPlanning")
    private List<JpaHrPayrollLoanPlanEmbeddable> planning;
}
