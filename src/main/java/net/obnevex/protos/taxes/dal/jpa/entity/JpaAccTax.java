/*
 * JPA mapping of a tax: a decimal value, an ordering number, three enum attributes and an abroad
 * flag, with equality and toString including the inherited fields.
 */
package net.obnevex.protos.taxes.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.model.AccTaxKind;
import net.obnevex.protos.taxes.infra.model.AccTaxType;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "AccTax")
public class JpaAccTax extends JpaAppEntity {
    private BigDecimal value;
    // "order" is an SQL keyword
    @Column(name = "tax_order")
    private int order;
    /**
     * Each enum here is stored as its constant name, so renaming a constant stops existing rows
     * from mapping, while reordering constants does no harm.
     */
    @Enumerated(EnumType.STRING)
    private AccTaxType type;
    @Enumerated(EnumType.STRING)
    private AccTaxAmountEnum forAmount;
    @Enumerated(EnumType.STRING)
    private AccTaxKind kind;
    private boolean appliesAbroad;
}
