/*
 * JPA entity for one transfer between two accounts. It has a debit side and a credit side, each
 * with a value, an account reference and a currency reference, plus status, date, period, type and
 * institution. Each embedded reference is flattened into the entity's own table under its own
 * column prefix, while attachments go to a separate collection table. Lombok-generated equality
 * includes inherited fields.
 */
package net.obnevex.protos.expenses.dal.jpa.entity;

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
import net.obnevex.protos.core.dal.jpa.common.JpaRefNumberInfo;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * JPQL queries refer to this entity as FncTransfer, not by its class name.
 */
@Entity(name = "FncTransfer")
@Data
@ForModule("Expenses")
@EqualsAndHashCode(callSuper = true)
public class JpaFncTransfer extends JpaAppHomeEntity {
    private String refNumber;
    @Embedded
    @EmbeddedColumnNaming("refNumberInfo_%s")
    private JpaRefNumberInfo refNumberInfo;
    /**
     * Several fields embed the same type, so each distinct prefix keeps their columns from
     * colliding.
     */
    @Embedded
    @EmbeddedColumnNaming("period_%s")
    private JpaAppEntityRefEmbeddable period;
    @Embedded
    @EmbeddedColumnNaming("transferType_%s")
    private JpaAppEntityRefEmbeddable transferType;
    /**
     * Without an Enumerated annotation JPA stores the ordinal, so reordering FncTransactionStatus
     * constants changes what existing rows mean.
     */
    private FncTransactionStatus status;
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    private JpaAppEntityRefEmbeddable institution;
    private Instant date;
    private BigDecimal debitValue;
    @Embedded
    @EmbeddedColumnNaming("debitAccount_%s")
    private JpaAppEntityRefEmbeddable debitAccount;
    private BigDecimal creditValue;
    @Embedded
    @EmbeddedColumnNaming("creditAccount_%s")
    private JpaAppEntityRefEmbeddable creditAccount;
    /**
     * Eager fetch loads every attachment whenever a transfer is loaded.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaFsAttachmentEmbeddable> attachments;
    @Embedded
    @EmbeddedColumnNaming("mainAttachment_%s")
    private JpaFsAttachmentEmbeddable mainAttachment;
    @Embedded
    @EmbeddedColumnNaming("debitAccountCurrency_%s")
    private AppEntityRef debitAccountCurrency;
    @Embedded
    @EmbeddedColumnNaming("creditAccountCurrency_%s")
    private AppEntityRef creditAccountCurrency;
}
