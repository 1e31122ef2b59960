/*
 * Embeddable discount with a percent flag and separate user, percent and raw values.
 */
package net.obnevex.protos.invoices.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import java.math.BigDecimal;

import lombok.Data;

@Data
@Embeddable
public class JpaPieceDiscountEmbeddable {
    private BigDecimal userValue;
    private boolean percent;
    private BigDecimal percentValue;
    private BigDecimal rawValue;
}
