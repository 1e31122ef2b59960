/*
 * JPA entity recording one payment against a supplier piece, with its date, amount, status, method
 * and supporting-document details. The piece, status and method are embedded reference columns
 * rather than entity associations, so loading a payment joins no other table.
 */
package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import java.math.BigDecimal;
import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Equality and hash code also take in the state inherited from JpaAppHomeEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("SupplierInvoices")
@Entity(
        name = "InvcSupplierPiecePayment"
)
public class JpaInvcSupplierPiecePayment extends JpaAppHomeEntity {
    @InstantAsLocalDate
    private Instant date;
    private BigDecimal value;
    @Embedded
    @EmbeddedColumnNaming("paymentStatus_%s")
    private JpaAppEntityRefEmbeddable paymentStatus;
    @Embedded
    @EmbeddedColumnNaming("paymentMethod_%s")
    private JpaAppEntityRefEmbeddable paymentMethod;
    @Embedded
    @EmbeddedColumnNaming("suplrPiece_%s")
    private JpaAppEntityRefEmbeddable supplierPiece;

    private String supportProof;
    private String supportingDocumentKey;
    private BigDecimal supportingDocumentValue;
}
