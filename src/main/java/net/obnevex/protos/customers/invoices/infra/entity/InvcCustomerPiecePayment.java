/*
 * Records one payment against a customer piece. It holds links by reference to the piece and to
 * the payment's status and method, plus the amount, the date, proof details and file attachments.
 * Lombok generates accessors and an equality that includes the inherited AppHomeEntity fields.
 */
package net.obnevex.protos.customers.invoices.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;

/**
 * This module string repeats the literal in InvcCustomerInvoicesModuleId.NAME instead of using
 * that constant, so a rename must change both.
 */
@TypeScriptModel("CustomerInvoices")
@AppPersistentEntity(module = "CustomerInvoices")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvcCustomerPiecePayment extends AppHomeEntity {
    @InstantAsLocalDate
    private Instant date;
    private BigDecimal value;
    private InvcPaymentStatusRef paymentStatus;
    private InvcPaymentMethodRef paymentMethod;
    /**
     * Only a reference to the piece is held, so saving a payment stores the link and not the
     * piece's own data.
     */
    private InvcCustomerPieceRef customerPiece;
    private String supportProof;
    private String supportingDocumentKey;
    private BigDecimal supportingDocumentValue;
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;


    public InvcCustomerPiecePayment() {
    }

    @Override
    public InvcCustomerPiecePaymentRef toRef() {
        return InvcCustomerPiecePaymentRef.of(this);
    }
}
