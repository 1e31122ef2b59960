/*
 * Maps a product reference to the reference of that product's type. It loads the product through
 * the products module, reads the product's type id, then loads that type and converts it to a ref.
 * The module is injected lazily because the module implementation injects this class in turn.
 */
package net.obnevex.protos.products.service.impl.Business;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.products.infra.entity.InvrProduct;
import net.obnevex.protos.products.infra.entity.InvrProductType;
import net.obnevex.protos.products.infra.ref.InvrProductRef;
import net.obnevex.protos.products.infra.ref.InvrProductTypeRef;
import net.obnevex.protos.products.service.api.InvrProductsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("Products")
@AppBusiness
public class InvrProductsBusiness {

    @Autowired
    private AppCoreModule core;
    /**
     * Lazy injection gives a proxy here, so the module bean and this helper can each hold the
     * other without a construction cycle.
     */
    @Autowired
    @Lazy
    private InvrProductsModule products;

    public InvrProductTypeRef findProductTypeByProductRef(InvrProductRef productRef) {
        // A null productRef fails at getId() before any lookup runs.
        InvrProduct product = products.findProductById(productRef.getId()).get();
        // Only the type's id is taken from the product; the type itself is loaded again so the
        // returned ref is built from the stored type entity.
        InvrProductType productType = products.findProductTypeById(product.getProductType().getId()).get();
        return productType.toRef();
    }
}
