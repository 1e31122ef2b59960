/*
 * Adds a quantity and a store reference to InvrProductOption; equals and hashCode compare the
 * parent's fields as well as these two.
 */
package net.obnevex.protos.modules.products.infra.model;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Products")
public class InvrProductInventoryOption extends InvrProductOption {
    private BigDecimal quantity;
    private InvrStoreRef store;
}
