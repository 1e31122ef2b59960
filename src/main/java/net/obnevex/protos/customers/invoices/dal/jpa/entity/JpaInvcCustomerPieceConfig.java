/*
 * A JPA entity for the CustomerInvoices module that stores a customer piece's configuration: a VAT
 * flag, a piece kind, and a list of tax references kept in a separate element table.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;

@ForModule(value = "CustomerInvoices")
@Entity(name = "InvcCustomerPieceConfig")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaInvcCustomerPieceConfig extends JpaAppHomeEntity {
    private boolean withVAT;
    /**
     * Eager fetching loads the taxes with the config row, so the list can be read after the
     * session closes.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaAppEntityRefEmbeddable> taxes;
    /**
     * Saved by constant name, so renaming a constant breaks stored rows, while reordering
     * constants does not.
     */
    @Enumerated(EnumType.STRING)
    private InvcPieceKind pieceKind;

}
