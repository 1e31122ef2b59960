/*
 * Plain data that pairs a product id with a store id and a quantity, exported as a TypeScript
 * model.
 */
package net.obnevex.protos.inventory.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Inventory")
public class InvrProductStoreMapping {
    private String productId;
    private String storeId;
    /**
     * BigDecimal keeps fractional quantities exact.
     */
    private BigDecimal quantity;
}
