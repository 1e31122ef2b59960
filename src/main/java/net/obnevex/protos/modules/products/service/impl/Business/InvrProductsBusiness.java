/*
 * Resolves product references into their product type and sales unit, and turns product query
 * results into minimal name, price and taxes records, delegating every lookup to the products
 * module. Each lookup unwraps its optional result with get() without first checking that a record
 * was found, so callers should pass refs to existing products.
 */
package net.obnevex.protos.modules.products.service.impl.Business;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.infra.entity.InvrProductUnit;
import net.obnevex.protos.modules.products.infra.model.InvrMinimalProduct;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductTypeRef;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("Products")
@AppBusiness
public class InvrProductsBusiness {
    @Autowired
    private AppCoreModule core;
    @Autowired
    @Lazy
    private InvrProductsModule products;

    /**
     * Takes two lookups: load the product by the ref id, then load the type by the id stored on
     * the product's type, returned as a ref.
     */
    public InvrProductTypeRef findProductTypeByProductRef(InvrProductRef productRef) {
        InvrProduct product = products.findProductById(productRef.getId()).get();
        return products.findProductTypeById(product.getProductType().getId()).get().toRef();
    }

    public List<InvrMinimalProduct> getMinimalProducts(InvrProductQuery query) {
        List<InvrMinimalProduct> minimalProducts = new ArrayList<>();
        // A null query is replaced by a fresh default query rather than passed on to the module.
        if (query == null) {
            query = new InvrProductQuery();
        }
        List<InvrProduct> products1 = products.findProductsByQuery(query);
        for (InvrProduct product : products1) {
            InvrMinimalProduct minimalProduct = new InvrMinimalProduct();
            minimalProduct.setName(product.getName());
            // Price is the tax-free default unit price; taxes are copied alongside it, not applied
            // to it.
            minimalProduct.setPrice(product.getSell().getDefaultUnitPriceTaxFree());
            minimalProduct.setTaxes(product.getSell().getTaxes());
            minimalProduct.setProductRef(product.toRef());
            minimalProducts.add(minimalProduct);
        }
        return minimalProducts;
    }

    /**
     * The unit comes from the unit ref held in the product's sell data.
     */
    public InvrProductUnit findUnitByProductRef(InvrProductRef productRef) {
        InvrProduct product = products.findProductById(productRef.getId()).get();
        return products.findProductUnitByRef(product.getSell().getUnit()).get();
    }
}
