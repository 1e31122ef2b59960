/*
 * Embeddable discount values stored as columns of the owning entity; Lombok generates accessors,
 * equality and toString.
 */
package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import java.math.BigDecimal;

import lombok.Data;

@Data
@Embeddable
public class JpaPieceDiscountEmbeddable {
    private BigDecimal userValue;
    /**
     * Primitive, so it defaults to false and cannot hold null.
     */
    private boolean percent;
    private BigDecimal percentValue;
    private BigDecimal rawValue;
}
