/*
 * Holds one installment of a loan's repayment schedule: the amount due, its due date, how much is
 * paid and whether it is paid. Since it has no id, equality compares these four values.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;

@ForModule("Payroll")
@Getter
@Setter
@ToString
@Embeddable
@EqualsAndHashCode
public class JpaHrPayrollLoanPlanEmbeddable {
    private BigDecimal value;
    @InstantAsLocalDate
    private Instant dueDate;
    private BigDecimal paidAmount;
    private boolean paid;
}
