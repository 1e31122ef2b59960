/*
 * Holds one accounting transaction for the Accounting module: amounts, date, account references,
 * reconciliation text and a set of recurrence and scheduling settings. Lombok generates accessors,
 * equals, hashCode and toString from these fields, and toRef builds a reference through
 * AccTransactionRef.of.
 */
package net.obnevex.protos.accounting.infra.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.accounting.infra.ref.AccTransactionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;

/**
 * Because callSuper is true, equality and hashing include the fields inherited from AppEntity as
 * well as those declared here.
 */
@AppPersistentEntity(module = "Accounting")
@Data
@EqualsAndHashCode(callSuper = true)
public class AccTransaction extends AppEntity {
    private BigDecimal value;
    private BigDecimal amount;
    private Date transactionDate;
    /**
     * Linked accounts are kept as AccAccountRef values rather than full account entities.
     */
    private AccAccountRef account;
    private String transactionDescription;
    private BigDecimal debit;
    private BigDecimal credit;
    private AccAccountRef transferAccount;
    private String reconcile;
    /**
     * Flags use Boolean wrappers, so null stays distinct from false.
     */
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
    private Boolean autoCreate;
    private Boolean notifyWhenCreated;
    private Boolean createInAdvance;
    private Integer createInAdvanceDays;
    private Boolean remindInAdvance;
    private Integer remindInAdvanceDays;
    private Integer remainingOccurrences;

    /**
     * The covariant return type lets callers get an AccTransactionRef without a cast.
     */
    @Override
    public AccTransactionRef toRef() {
        return AccTransactionRef.of(this);
    }
}
