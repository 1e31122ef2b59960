/*
 * A JPA entity for the CustomerInvoices module that records one payment against a customer piece.
 * It holds a date, an amount and supporting-document details. It also holds three embedded entity
 * references, for the status, the method and the customer piece itself. Attachments are kept in
 * their own element table, and one main attachment is stored inline in the payment row.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;

@ForModule(value = "CustomerInvoices")
@Entity(name = "InvcCustomerPiecePayment")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaInvcCustomerPiecePayment extends JpaAppHomeEntity {
    @InstantAsLocalDate
    private Instant date;
    /**
     * BigDecimal keeps the amount exact, so rounding does not build up as binary floating point
     * would.
     */
    private BigDecimal value;
    /**
     * The three references share one embeddable type, so each one needs its own column prefix to
     * keep column names apart: an embeddable column x becomes paymentStatus_x here, and
     * paymentMethod_x and customerPiece_x below.
     */
    @Embedded
    @EmbeddedColumnNaming("paymentStatus_%s")
    private JpaAppEntityRefEmbeddable paymentStatus;
    @Embedded
    @EmbeddedColumnNaming("paymentMethod_%s")
    private JpaAppEntityRefEmbeddable paymentMethod;
    /**
     * The link from this payment back to its piece is stored as an embedded reference rather than
     * a JPA relationship.
     */
    @Embedded
    @EmbeddedColumnNaming("customerPiece_%s")
    private JpaAppEntityRefEmbeddable customerPiece;

    private String supportProof;
    private String supportingDocumentKey;
    private BigDecimal supportingDocumentValue;

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "invc_customer_piece_payment_attachments")
    private List<JpaFsAttachmentEmbeddable> attachments;

    /**
     * The prefix keeps the main attachment's inline columns apart from the columns of the
     * attachments collection table.
     */
    @Embedded
    @EmbeddedColumnNaming("mainAttachment_%s")
    private JpaFsAttachmentEmbeddable mainAttachment;

}
