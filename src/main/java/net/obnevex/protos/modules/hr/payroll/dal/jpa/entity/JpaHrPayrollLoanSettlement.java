/*
 * Records one settlement against a loan as a separate entity. It links the loan, a payment and the
 * employee through embedded references, and keeps the settled value, the payment date, evidence
 * and bank details, and flags for salary cut and paid.
 */
package net.obnevex.protos.modules.hr.payroll.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaFncBankAccountInfo;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Payroll")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity(name = "HrPayrollLoanSettlement")
public class JpaHrPayrollLoanSettlement extends JpaAppHomeEntity {
    @InstantAsLocalDate
    private Instant settlementDate;

    /**
     * Each embedded reference gets its own column prefix, which keeps the loan, payment and
     * employee columns apart in the same table.
     */
    @Embedded
    @EmbeddedColumnNaming("load_%s")
    private JpaAppEntityRefEmbeddable loan;

    @Embedded
    @EmbeddedColumnNaming("payment_%s")
    private JpaAppEntityRefEmbeddable payment;

    @Embedded
    @EmbeddedColumnNaming("employee_%s")
    private JpaAppEntityRefEmbeddable employee;

    private BigDecimal value;

    /**
     * true, when this settlement will partially/fully paid using salary cut.
     */
    private boolean salaryCut;


    @InstantAsLocalDate
    private Instant paymentDate;
    private String paymentEvidence;
    @Embedded
    @EmbeddedColumnNaming("paymentBank_%s")
    private JpaFncBankAccountInfo paymentBank;
    private boolean paid;
}
