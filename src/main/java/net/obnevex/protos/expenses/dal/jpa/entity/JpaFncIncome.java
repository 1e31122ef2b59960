/*
 * Maps an income to the JPA entity named FncIncome. It mirrors the expense entity, using a credit
 * amount and credit account in place of the debit ones, alongside a period, income type, status,
 * institution, currency reference and attachments.
 */
package net.obnevex.protos.expenses.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaRefNumberInfo;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;
import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatus;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule("Expenses")
@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
@Entity(name = "FncIncome")
public class JpaFncIncome extends JpaAppHomeEntity {

    private String refNumber;
    @Embedded
    @EmbeddedColumnNaming("refNumberInfo_%s")
    private JpaRefNumberInfo refNumberInfo;
    /**
     * The prefixes let several JpaAppEntityRefEmbeddable fields share one row, for example
     * period_<name> beside incomeType_<name>. Changing a prefix renames the columns the mapping
     * expects.
     */
    @Embedded
    @EmbeddedColumnNaming("period_%s")
    private JpaAppEntityRefEmbeddable period;
    @Embedded
    @EmbeddedColumnNaming("incomeType_%s")
    private JpaAppEntityRefEmbeddable incomeType;
    /**
     * Stored as the constant's name, so renaming a status constant breaks existing rows, while
     * reordering constants does not.
     */
    @Enumerated(EnumType.STRING)
    private FncTransactionStatus status;
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    private JpaAppEntityRefEmbeddable institution;
    private Instant date;
    private BigDecimal creditValue;
    @Embedded
    @EmbeddedColumnNaming("creditAccount_%s")
    private JpaAppEntityRefEmbeddable creditAccount;
    /**
     * Fetched eagerly, so loading an income also loads its attachments, and Lombok's generated
     * equals and hashCode include these elements.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaFsAttachmentEmbeddable> attachments;
    @Embedded
    @EmbeddedColumnNaming("mainAttachment_%s")
    private JpaFsAttachmentEmbeddable mainAttachment;
    @RequiredTypeName("FncCurrency")
    @Embedded
    @EmbeddedColumnNaming("creditAccountCurrency_%s")
    private JpaAppEntityRefEmbeddable creditAccountCurrency;
}
