/*
 * Embeddable tax summary that holds a list of summary items plus aggregate amounts and parts. The
 * items are eagerly loaded with the owning entity.
 */
package net.obnevex.protos.invoices.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;

@Data
@ForModule("Core")
@Embeddable
public class JpaInvcTaxSummaryDtoEmbeddable {
    /**
     * Starts as an empty list, so a newly built summary never has null items.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaInvcTaxSummaryDto2SummaryItemEmbeddable> items = new ArrayList<>();

    private BigDecimal baseAmount;
    private BigDecimal taxFreeAmount;
    private BigDecimal vatFreeAmount;
    private BigDecimal netAmount;

    private BigDecimal grossPart;
    private BigDecimal taxPart;
    private BigDecimal vatPart;
    private BigDecimal netPart;


    private BigDecimal stamp;

    /**
     * Stamp defaults to zero, while every other amount stays null until it is set.
     */
    public JpaInvcTaxSummaryDtoEmbeddable() {
        this.stamp = BigDecimal.ZERO;
    }
}
