/*
 * Makes sure that each subscription type with a short name has a matching meta product before the
 * type is first added. It looks up a product by the type's short name. If there is none, it builds
 * a product of type "tracking-service", registers it under the default home institution and links
 * the type to it. If one already exists, only the product's name is brought in line with the type.
 * Only BEFORE_ADD is handled.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.math.BigDecimal;
import java.util.Objects;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.model.InvrProductBuyOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductInventoryOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductSellOption;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionType;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager", types = {
    VeoSubscriptionType.class
})
@Component
public class VeoSubscriptionTypeInterceptor {

    @Autowired
    @Lazy
    private InvcSupplierInvoicesModule invoicesModule;
    @Autowired
    @Lazy
    private FvmModule veoModule;
    @Autowired
    @Lazy
    private InvrProductsModule products;

    @Autowired
    @Lazy
    private InvcSuppliersModule suppliers;

    @Autowired
    @Lazy
    private InvrProductsModule invrProductsModule;
    @Autowired
    @Lazy
    private AppCoreModule coreModule;

    @AppEntityInterceptor(phases = {
        AppEntityInterceptorPhase.BEFORE_ADD
    })
    public void onBeforeAdd(AppInterceptorEvent event) {
        VeoSubscriptionType subscriptionType = event.getUserValue();
        event.getPrincipal();
        String shortName = subscriptionType.getShortName();
        // A blank or null short name skips all product handling, so such a type is added with no
        // product link.
        if (!NBlankable.isBlank(shortName)) {
            NOptional<InvrProduct> optProduct = invrProductsModule.findProductByShortName(shortName);
            // For example, a type named "Gold" expects a product named "Service Tracking Gold".
            String expectedProductName = "Service Tracking " + subscriptionType.getName();
            if (!optProduct.isPresent()) {
                InvrProduct product = new InvrProduct();
                product.setShortName(shortName);
                product.setName(expectedProductName);
                product.setMetaProduct(true);
                // Requires a product type with short name "tracking-service" to exist, since the
                // optional is read with get().
                product.setProductType(invrProductsModule.findProductTypeByShortName("tracking-service")
                        .get().toRef()
                );
                // Buying is disabled and unsupported, with whole-number quantities and a default
                // unit of 1.
                InvrProductBuyOption invrProductBuyOption = new InvrProductBuyOption();
                invrProductBuyOption.setEnabled(false);
                invrProductBuyOption.setSupported(false);
                invrProductBuyOption.setDefaultUnit(new BigDecimal("1"));
                invrProductBuyOption.setIntQuantity(true);
                product.setBuy(invrProductBuyOption);
                // Selling is enabled with a default unit of 1, and intQuantity false allows
                // fractional quantities.
                InvrProductSellOption invrProductSellOption = new InvrProductSellOption();
                invrProductSellOption.setEnabled(true);
                invrProductSellOption.setSupported(true);
                invrProductSellOption.setDefaultUnit(new BigDecimal("1"));
                invrProductSellOption.setIntQuantity(false);
                product.setSell(invrProductSellOption);
                // Inventory is switched off, with both quantity and default unit set to 1.
                InvrProductInventoryOption invrProductInventoryOption = new InvrProductInventoryOption();
                invrProductInventoryOption.setQuantity(new BigDecimal("1"));;
                invrProductInventoryOption.setDefaultUnit(new BigDecimal("1"));
                invrProductInventoryOption.setSupported(false);
                invrProductInventoryOption.setEnabled(false);
                product.setInventory(invrProductInventoryOption);
                // Requires a default home institution to be present.
                product.setHomeInstitution(coreModule.findDefaultHomeInstitution().get());
                invrProductsModule.addProduct(product);
                // The reference is taken after addProduct, so it comes from the product as
                // addProduct left it.
                subscriptionType.setProduct(product.toRef());
            } else {
                // For an existing product, only the name is reconciled. Its type and options stay
                // as they are, and this branch does not set the subscription type's product link.
                if (!Objects.equals(optProduct.get().getName(), expectedProductName)) {
                    optProduct.get().setName(expectedProductName);
                    invrProductsModule.updateProduct(optProduct.get());
                }
            }
        }

    }

}
