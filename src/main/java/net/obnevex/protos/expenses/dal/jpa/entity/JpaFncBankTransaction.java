/*
 * Persists one bank transaction as a row of FncBankTransaction, adding its fields to those
 * inherited from JpaAppHomeEntity. References to the bank account, transaction type, account
 * currency and institution are embedded as groups of columns in the same row, and the main
 * attachment is flattened the same way. Further attachments sit in a separate collection table,
 * while the two mapping lists and the entry list are separate entities linked to this one. Every
 * collection is fetched eagerly when the transaction loads, and only entries follow the
 * transaction through persist, merge and remove.
 */
package net.obnevex.protos.expenses.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;
import net.obnevex.protos.banks.infra.model.FncBankTransactionMode;
import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.info.AppDoingStatus;

/**
 * With callSuper set, equals and hashCode combine the inherited fields with every field here,
 * collections included, so changing a list changes the hash of an instance already held in a
 * hash-based set.
 */
@ForModule("Expenses")
@Data
@EqualsAndHashCode(callSuper = true)
@Entity(name = "FncBankTransaction")
@Table(name = "FncBankTransaction")
public class JpaFncBankTransaction extends JpaAppHomeEntity {

    private String refNumber;
    private String shortDescription;
    /**
     * The same embeddable type is used four times in this row, so each use renames its five
     * columns with its own prefix; without the overrides they would all claim columns named id,
     * name and so on, and the mapping would fail.
     */
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "id", column = @Column(name = "bank_account_id")),
            @AttributeOverride(name = "name", column = @Column(name = "bank_account_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "bank_account_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "bank_account_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "bank_account_reftype")),
    })
    private JpaAppEntityRefEmbeddable bankAccount;

    @Temporal(TemporalType.TIMESTAMP)
    private Instant date;

    @Temporal(TemporalType.TIMESTAMP)
    private Instant valueDate;

    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "id", column = @Column(name = "trans_type_id")),
            @AttributeOverride(name = "name", column = @Column(name = "trans_type_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "trans_type_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "trans_type_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "trans_type_reftype")),
    })
    private JpaAppEntityRefEmbeddable transactionType;

    /**
     * Stored as the constant's name, so reordering FncBankTransactionMode is harmless but renaming
     * a constant leaves existing rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    private FncBankTransactionMode mode;
    /**
     * Same string storage as mode: renaming an AppDoingStatus constant breaks rows already
     * written.
     */
    @Enumerated(EnumType.STRING)
    private AppDoingStatus status;

    /**
     * Nothing in this class derives value or balance from the debit and credit amounts; all four
     * columns are stored exactly as set.
     */
    private BigDecimal debitValue;
    private BigDecimal creditValue;
    private BigDecimal value;
    private BigDecimal balance;

    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "id", column = @Column(name = "acc_curr_id")),
            @AttributeOverride(name = "name", column = @Column(name = "acc_curr_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "acc_curr_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "acc_curr_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "acc_curr_reftype")),
    })
    private JpaAppEntityRefEmbeddable accountCurrency;

    /**
     * Eager: attachments load with every transaction, from a collection table of their own.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaFsAttachmentEmbeddable> attachments;

    @Embedded
    @AttributeOverrides({
            // Dotted names such as type.id reach into the reference embedded inside the
            // attachment, so those nested fields get mainatt_type_ columns too.
            @AttributeOverride(name = "id", column = @Column(name = "mainatt_id")),
            @AttributeOverride(name = "name", column = @Column(name = "mainatt_name")),
            @AttributeOverride(name = "observations", column = @Column(name = "mainatt_observations")),
            @AttributeOverride(name = "type.id", column = @Column(name = "mainatt_type_id")),
            @AttributeOverride(name = "type.name", column = @Column(name = "mainatt_type_name")),
            @AttributeOverride(name = "type.shortName", column = @Column(name = "mainatt_type_shortname")),
            @AttributeOverride(name = "type.photo", column = @Column(name = "mainatt_type_photo")),
            @AttributeOverride(name = "type.refType", column = @Column(name = "mainatt_type_reftype")),
            @AttributeOverride(name = "date", column = @Column(name = "mainatt_date")),
            @AttributeOverride(name = "file", column = @Column(name = "mainatt_file")),
            @AttributeOverride(name = "main", column = @Column(name = "mainatt_main")),
    })
    private JpaFsAttachmentEmbeddable mainAttachment;
    /**
     * No cascade is set, so mapping rows must already be persisted before a transaction that lists
     * them is saved; with no mappedBy, JPA's default links them through a join table.
     */
    @OneToMany(fetch = FetchType.EAGER)
    private List<JpaFncBankTransactionTrMapping> transactionsMapping;
    @OneToMany(fetch = FetchType.EAGER)
    private List<JpaFncBankTransactionObjMapping> objectsMapping;
    /**
     * Cascade ALL makes entries share the transaction's lifecycle: persisting, merging or removing
     * the transaction does the same to each entry in this list.
     */
    @OneToMany(fetch = FetchType.EAGER, cascade = CascadeType.ALL)
    private List<JpaFncBankTransactionEntry> entries;

    /**
     * The institution_ prefix keeps this fourth reference's columns apart from the bank account,
     * type and currency groups.
     */
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "id", column = @Column(name = "institution_id")),
            @AttributeOverride(name = "name", column = @Column(name = "institution_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "institution_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "institution_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "institution_reftype")),
    })
    private JpaAppEntityRefEmbeddable institution;

}
