/*
 * Maps a financial transaction record to the JPA entity named FncTransaction, built on the shared
 * home-entity base. Links to other records are stored as reused reference embeddables, each
 * flattened into this entity's table under its own column prefix. The transaction has a debit side
 * and a credit side, each with a value, an account balance, an account and a currency. It also
 * holds a list of attachments and one main attachment. Lombok generates the accessors, and
 * equality and hash code also cover the base class fields.
 */
package net.obnevex.protos.expenses.dal.jpa.entity;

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
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionMode;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Entity(name = "FncTransaction")
@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("Expenses")
public class JpaFncTransaction extends JpaAppHomeEntity {
    private String refNumber;
    /**
     * The same reference embeddable is embedded nine times here, so each use needs a distinct
     * prefix; the %s takes the embeddable's own column name, which keeps the column sets from
     * colliding.
     */
    @Embedded
    @EmbeddedColumnNaming( "ref_%s")
    private JpaAppEntityRefEmbeddable ref;
    @Embedded
    @EmbeddedColumnNaming( "refType_%s")
    private JpaAppEntityRefEmbeddable refType;

    @Embedded
    @EmbeddedColumnNaming( "period_%s")
    private JpaAppEntityRefEmbeddable period;


    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    private JpaAppEntityRefEmbeddable institution;

    private FncTransactionMode mode;
    @Embedded
    @EmbeddedColumnNaming( "transactionType_%s")
    private JpaAppEntityRefEmbeddable transactionType;
    private FncTransactionStatus status;
    private Instant date;

    private BigDecimal debitValue;
    private BigDecimal debitAccountBalance;

    @Embedded
    @EmbeddedColumnNaming( "debitAccount_%s")
    private JpaAppEntityRefEmbeddable debitAccount;

    /**
     * Only the two currency references carry the FncCurrency type name, unlike the other
     * references.
     */
    @RequiredTypeName("FncCurrency")
    @Embedded
    @EmbeddedColumnNaming("debitAccountCurrency_%s")
    private JpaAppEntityRefEmbeddable debitAccountCurrency;
    private BigDecimal creditValue;
    private BigDecimal creditAccountBalance;
    @Embedded
    @EmbeddedColumnNaming( "creditAccount_%s")
    private JpaAppEntityRefEmbeddable creditAccount;
    @RequiredTypeName("FncCurrency")
    @Embedded
    @EmbeddedColumnNaming("creditAccountCurrency_%s")
    private JpaAppEntityRefEmbeddable creditAccountCurrency;
    /**
     * Attachments are stored as rows in a separate collection table and loaded eagerly with every
     * fetch of a transaction.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "fnc_transaction_attachments")
    private List<JpaFsAttachmentEmbeddable> attachments;
    @Embedded
    @EmbeddedColumnNaming( "mainAttachment_%s")
    private JpaFsAttachmentEmbeddable mainAttachment;

}
