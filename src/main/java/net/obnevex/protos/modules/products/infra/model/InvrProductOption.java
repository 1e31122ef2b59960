/*
 * Fields shared by a product's buy and sell options; Lombok generates accessors, equality, hash
 * code and toString from them for both subclasses.
 */
package net.obnevex.protos.modules.products.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Products")
public class InvrProductOption {
    private boolean supported;
    private boolean enabled;
    private String serialNumber;
    private String[] templateItemsSample;
    private BigDecimal defaultUnit;
    private boolean intQuantity;
    private double rating;
}
