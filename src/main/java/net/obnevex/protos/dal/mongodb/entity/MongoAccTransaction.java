package net.obnevex.protos.dal.mongodb.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * FieldDefaults makes the unmarked fields private and Data adds their accessors. Equality also
 * includes inherited fields. Documents go to the "AccTransaction" collection.
 */
@FieldDefaults(level = AccessLevel.PRIVATE)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("AccTransaction")
@NoArgsConstructor
@Data
public class MongoAccTransaction extends MongoAppNameEntity {
    /**
     * BigDecimal keeps money amounts exact, so decimal digits are not lost to binary rounding.
     */
    BigDecimal amount;
    BigDecimal value;
    Date transactionDate;
    AccAccountRef account;
    String transactionDescription;
    BigDecimal debit;
    BigDecimal credit;
    AccAccountRef transferAccount;
    String reconcile;

    // === Recurring Transaction Fields ===
    Boolean isRecurring;
    /**
     * Boolean and Integer fields here are boxed, so a value missing from the stored document reads
     * back as null. Unboxing it throws NullPointerException.
     */
    String recurrenceFrequency;
    Integer recurrenceInterval;  // Every X frequency
    Date recurrenceStartDate;
    String recurrenceEndType;
    Date recurrenceEndDate;
    Integer maxOccurrences;      // Max number of occurrences
    Integer currentOccurrences;  // Counter for executed transactions
    Date nextExecutionDate;      // Next scheduled execution date

    // === Scheduling Options ===
    Boolean scheduleEnabled;     // Enable auto-scheduling
    Boolean autoCreate;          // Auto-create without user interaction
    Boolean notifyWhenCreated;   // Notify when auto-created
    Boolean createInAdvance;     // Create X days before due date
    Integer createInAdvanceDays;
    Boolean remindInAdvance;     // Send reminder X days before due date
    Integer remindInAdvanceDays;

    // === Payment Tracking ===
    Integer remainingOccurrences;
}
