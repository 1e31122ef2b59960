/*
 * Maps an accounting transaction through JPA: amounts, date and description, recurrence scheduling
 * settings, and references to an account and a transfer account. Lombok generates accessors,
 * toString, and an equals/hashCode that also compares inherited entity state.
 */
package net.obnevex.protos.accounting.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("Accounting")
@Entity(name = "AccTransaction")
public class JpaAccTransaction extends JpaAppEntity {
    /**
     * Monetary values use BigDecimal so decimal amounts keep their exact scale, with no binary
     * floating-point rounding.
     */
    private BigDecimal amount;
    private BigDecimal value;
    private Date transactionDate;
    private String transactionDescription;
    private BigDecimal debit;
    private BigDecimal credit;
    private String reconcile;

    // Recurrence fields
    private Boolean isRecurring;
    private String recurrenceFrequency;
    private Integer recurrenceInterval;
    private Date recurrenceStartDate;
    private String recurrenceEndType;
    private Date recurrenceEndDate;
    private Integer maxOccurrences;
    private Integer currentOccurrences;
    private Date nextExecutionDate;
    private Boolean scheduleEnabled;

    /**
     * Wrapper types instead of primitives let each flag and day count stay null when unset, so
     * callers must null-check before unboxing.
     */
    private Boolean autoCreate;
    private Boolean notifyWhenCreated;
    private Boolean createInAdvance;
    private Integer createInAdvanceDays;
    private Boolean remindInAdvance;
    private Integer remindInAdvanceDays;
    private Integer remainingOccurrences;

    /**
     * Both references embed the same type, so each gets its own column prefix, such as account_
     * here, to keep their columns apart.
     */
    @Embedded
    @EmbeddedColumnNaming(value = "account_%s")
    private JpaAppEntityRefEmbeddable account;

    @Embedded
    @EmbeddedColumnNaming(value = "transfer_account_%s")
    private JpaAppEntityRefEmbeddable transferAccount;
}
