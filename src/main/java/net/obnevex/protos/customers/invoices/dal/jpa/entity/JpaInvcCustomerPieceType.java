/*
 * A JPA entity for the CustomerInvoices module that defines a type of customer piece. It holds a
 * reference-number format, a running last number, flags for inventory and accounts, and a piece
 * kind.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

@ForModule(value = "CustomerInvoices")
@Entity(name = "InvcCustomerPieceType")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class JpaInvcCustomerPieceType extends JpaAppHomeEntity {
    private String refNumberFormat;
    /**
     * Because this is a boxed Long, a type that has never been numbered can hold null instead of
     * zero.
     */
    private Long lastNumber;
    private boolean affectsInventory;
    private boolean affectsAccounts;
    /**
     * Saved by constant name, so renaming a constant breaks stored rows.
     */
    @Enumerated(EnumType.STRING)
    private InvcPieceKind pieceKind;

}
