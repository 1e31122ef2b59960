/*
 * Records one payment against a supplier piece: its date and amount, status and method, the piece
 * it settles, proof and supporting-document details, and attachments. Lombok supplies
 * private-field accessors, toString, and equals and hashCode that also cover the inherited
 * AppHomeEntity fields. toRef passes this instance to InvcSupplierPiecePaymentRef.of to get the
 * reference used by other records.
 */
package net.obnevex.protos.suppliers.invoices.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.suppliers.invoices.infra.InvcSupplierInvoicesModuleId;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;

@TypeScriptModel(InvcSupplierInvoicesModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = InvcSupplierInvoicesModuleId.NAME)
@FieldDefaults(level = AccessLevel.PRIVATE)
public class InvcSupplierPiecePayment extends AppHomeEntity {
    @InstantAsLocalDate
    Instant date;
    /**
     * BigDecimal keeps amounts exact in decimal, so 0.1 plus 0.2 gives 0.3, which a double would
     * not.
     */
    BigDecimal value;

    InvcPaymentStatusRef paymentStatus;
    InvcPaymentMethodRef paymentMethod;
    /**
     * Holds only a reference to the settled piece, so the piece itself is not embedded in the
     * payment.
     */
    InvcSupplierPieceRef supplierPiece;
    String supportProof;
    String supportingDocumentKey;
    BigDecimal supportingDocumentValue;
    List<FsAttachment> attachments;
    FsAttachment mainAttachment;

    @Override
    public InvcSupplierPiecePaymentRef toRef() {
        return InvcSupplierPiecePaymentRef.of(this);
    }
}
