/*
 * Persists a supplier piece type as a JPA entity holding a reference-number format, a last number,
 * two effect flags and a piece kind, with Lombok generating accessors and equality that includes
 * the superclass fields.
 */
package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule("SupplierInvoices")
@Entity(name = "InvcSupplierPieceType")
public class JpaInvcSupplierPieceType extends JpaAppHomeEntity {
    private String refNumberFormat;
    private Long lastNumber;
    private boolean affectsInventory;
    private boolean affectsAccounts;
    /**
     * Stored by constant name, so renaming an InvcPieceKind constant leaves existing rows
     * unreadable.
     */
    @Enumerated(EnumType.STRING)
    private InvcPieceKind pieceKind;
}
