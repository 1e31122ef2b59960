/*
 * Keeps a product in step with each tracker box model that has a short name, on both add and
 * update. It looks up a product by the model's short name. If there is none, it creates a
 * "tracker" meta product named after the model, buyable but not sellable and with inventory off,
 * under the default home institution. If one exists with a different name, it renames the product
 * to the model's name and saves it. The model itself is never given a reference to the product.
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
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModel;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager", types = {
    VeoTrackerBoxModel.class
})
@Component
public class VeoTrackerBoxModelInterceptor {

    @Autowired
    private FvmModule veoModule;

    @Autowired
    private InvrProductsModule invrProductsModule;

    @Autowired
    private AppCoreModule coreModule;

    @AppEntityInterceptor(phases = {
        AppEntityInterceptorPhase.BEFORE_ADD,
        AppEntityInterceptorPhase.BEFORE_UPDATE
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        VeoTrackerBoxModel trackerBoxModel = (VeoTrackerBoxModel) event.getUserValue();
        event.getPrincipal();
        String shortName = trackerBoxModel.getShortName();
        // A blank or null short name leaves the products untouched.
        if (!NBlankable.isBlank(shortName)) {
            NOptional<InvrProduct> p2 = invrProductsModule.findProductByShortName(shortName);
            if (!p2.isPresent()) {
                InvrProduct pp = new InvrProduct();
                pp.setShortName(shortName);
                pp.setName(trackerBoxModel.getName());
                pp.setMetaProduct(true);
                // Requires a product type with short name "tracker" to exist, since the optional
                // is read with get().
                pp.setProductType(invrProductsModule.findProductTypeByShortName("tracker")
                        .get().toRef()
                );
                // Buying is enabled and supported, with whole-number quantities and a default unit
                // of 1.
                InvrProductBuyOption invrProductBuyOption = new InvrProductBuyOption();
                invrProductBuyOption.setEnabled(true);
                invrProductBuyOption.setSupported(true);
                invrProductBuyOption.setDefaultUnit(new BigDecimal("1"));
                invrProductBuyOption.setIntQuantity(true);
                pp.setBuy(invrProductBuyOption);
                // Selling is disabled and unsupported; no default unit or quantity rule is set for
                // it.
                InvrProductSellOption invrProductSellOption = new InvrProductSellOption();
                invrProductSellOption.setEnabled(false);
                invrProductSellOption.setSupported(false);
                pp.setSell(invrProductSellOption);
                // Inventory is switched off, with both quantity and default unit set to 1.
                InvrProductInventoryOption invrProductInventoryOption = new InvrProductInventoryOption();
                invrProductInventoryOption.setQuantity(new BigDecimal("1"));;
                invrProductInventoryOption.setDefaultUnit(new BigDecimal("1"));
                invrProductInventoryOption.setSupported(false);
                invrProductInventoryOption.setEnabled(false);
                pp.setInventory(invrProductInventoryOption);
                // Requires a default home institution to be present.
                pp.setHomeInstitution(coreModule.findDefaultHomeInstitution().get());
                invrProductsModule.addProduct(pp);
            } else if (!Objects.equals((p2.get().getName()), trackerBoxModel.getName())) {
                p2.get().setName(trackerBoxModel.getName());
                invrProductsModule.updateProduct(p2.get());
            }
        }

    }

}
