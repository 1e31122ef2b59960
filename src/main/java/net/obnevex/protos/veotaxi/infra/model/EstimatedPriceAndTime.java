/*
 * Pairs an estimated time as an int with an estimated price as a BigDecimal.
 */
package net.obnevex.protos.veotaxi.infra.model;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class EstimatedPriceAndTime {
    
    private int estimatedTime;
    private BigDecimal estimatedPrice;

    public EstimatedPriceAndTime() {
    }
}
