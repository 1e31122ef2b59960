/*
 * Maps one tax entry's columns as a JPA embeddable stored inside its owning entity's table, and
 * Lombok generates its accessors, equals and hashCode.
 */
package net.obnevex.protos.taxes.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.model.AccTaxKind;
import net.obnevex.protos.taxes.infra.model.AccTaxType;

@Embeddable
@Data
public class JpaAccTaxEmbeddable {
    private BigDecimal value;
    private int order;
    /**
     * Enums are stored by constant name, so renaming a constant breaks stored rows while
     * reordering constants does not.
     */
    @Enumerated(EnumType.STRING)
    private AccTaxType type;
    @Enumerated(EnumType.STRING)
    private AccTaxAmountEnum forAmount;
    @Enumerated(EnumType.STRING)
    private AccTaxKind kind;
    private boolean appliesAbroad;
}
