/*
 * Holds a product's name, price, tax references and product reference as a Lombok @Data bean with
 * generated accessors, equals, hashCode and toString.
 */
package net.obnevex.protos.modules.products.infra.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

@Data
@TypeScriptModel("Products")
public class InvrMinimalProduct {
    private String name;
    private BigDecimal price;
    private List<AccTaxRef> taxes;
    private InvrProductRef productRef;
}
