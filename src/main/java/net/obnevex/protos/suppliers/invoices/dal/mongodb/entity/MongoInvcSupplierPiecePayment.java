/*
 * Defines the MongoDB document for one payment made against a supplier invoice piece, with its
 * amount, date, status, method, supporting document details and attachments; Lombok generates
 * accessors, and equals, hashCode and toString that include the inherited entity fields.
 */
package net.obnevex.protos.suppliers.invoices.dal.mongodb.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The collection name is fixed here, so renaming this class keeps reading the same stored
 * documents.
 */
@Document(value = "InvcSupplierPiecePayment")
@Data
@EqualsAndHashCode(callSuper=true)
@ToString(callSuper=true)
public class MongoInvcSupplierPiecePayment extends MongoAppHomeEntity {
    @InstantAsLocalDate
    private Instant date;
    /**
     * The generated equals compares BigDecimal by scale too, so 10.0 and 10.00 make two payments
     * unequal.
     */
    private BigDecimal value;
    private InvcPaymentStatusRef paymentStatus;
    private InvcPaymentMethodRef paymentMethod;
    /**
     * Links the payment to its supplier piece through a reference object, not an embedded copy.
     */
    private InvcSupplierPieceRef supplierPiece;
    private String supportProof;
    private String supportingDocumentKey;
    private BigDecimal supportingDocumentValue;
    /**
     * Equality compares this list in order, so the same attachments in another order differ.
     */
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;
}
