/*
 * Holds one payment recorded against a customer piece as a MongoDB document, with Lombok's @Data
 * generating getters, setters and toString from these fields.
 */
package net.obnevex.protos.customers.invoices.dal.mongodb.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentMethodRef;
import net.obnevex.protos.invoices.infra.ref.InvcPaymentStatusRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Generated equals and hashCode also compare the inherited MongoAppHomeEntity fields; documents
 * live in the InvcCustomerPiecePayment collection.
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("InvcCustomerPiecePayment")
public class MongoInvcCustomerPiecePayment extends MongoAppHomeEntity {

    @InstantAsLocalDate
    private Instant date;
    /**
     * BigDecimal equality counts scale, so generated equals treats 10.0 and 10.00 as different.
     */
    private BigDecimal value;

    private InvcPaymentStatusRef paymentStatus;
    private InvcPaymentMethodRef paymentMethod;
    private InvcCustomerPieceRef customerPiece;

    private String supportProof;

    private String supportingDocumentKey;

    /**
     * Set independently of value; nothing in this class keeps the two amounts consistent.
     */
    private BigDecimal supportingDocumentValue;

    /**
     * May be null; generated equals compares this list element by element in order.
     */
    private List<FsAttachment> attachments;

    /**
     * Kept separately from attachments; nothing here requires it to also appear in that list.
     */
    private FsAttachment mainAttachment;

}
