/*
 * Keeps a catalog product in step with each furniture type as it is added or updated. When the
 * type has a non-blank short name, the products module is searched by that name. With no match, a
 * new meta product of product type "furniture" is built and added under the default home
 * institution; it is buyable in whole units, not sellable, and has inventory turned off. With a
 * match, only the product name is synced, and only when it differs. A blank short name leaves the
 * catalog untouched.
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
import net.obnevex.protos.veoni.infra.entity.VeoFurnitureType;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The annotations tie this class to VeoFurnitureType entities of the FleetViewManager module, and
 * the method-level annotation picks the phases it runs in.
 */
@AppEntityInterceptor(module = "FleetViewManager",types = VeoFurnitureType.class)
@Component
public class VeoFurnitureModelInterceptor {
    @Autowired
    private FvmModule veoModule;
    @Autowired
    private InvrProductsModule invrProductsModule;
    @Autowired
    private AppCoreModule coreModule;
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent appEntityInterceptorEvent) {
        VeoFurnitureType furniture = (VeoFurnitureType) appEntityInterceptorEvent.getUserValue();
        Object principal = appEntityInterceptorEvent.getPrincipal();
        String shortName=furniture.getShortName();
        // The short name is the only link between the furniture type and its product, so without
        // one no product can be found or created.
        if (!NBlankable.isBlank(shortName)) {
            NOptional<InvrProduct> existing = invrProductsModule.findProductByShortName(shortName);
            if (!existing.isPresent()) {
                InvrProduct invrProduct = new InvrProduct();
                invrProduct.setShortName(shortName);
                invrProduct.setName(furniture.getName());
                invrProduct.setMetaProduct(true);
                // Requires a product type with short name "furniture" to already exist, because
                // the lookup result is read with get().
                invrProduct.setProductType(invrProductsModule.findProductTypeByShortName("furniture").get().toRef());
                InvrProductBuyOption buy = new InvrProductBuyOption();
                buy.setEnabled(true);
                buy.setSupported(true);
                buy.setDefaultUnit(new BigDecimal("1"));
                buy.setIntQuantity(true);
                invrProduct.setBuy(buy);

                InvrProductSellOption sell = new InvrProductSellOption();
                sell.setEnabled(false);
                sell.setSupported(false);
                invrProduct.setSell(sell);

                InvrProductInventoryOption inv = new InvrProductInventoryOption();
                inv.setQuantity(new BigDecimal("1"));
                inv.setDefaultUnit(new BigDecimal("1"));
                inv.setSupported(false);
                inv.setEnabled(false);
                invrProduct.setInventory(inv);
                invrProduct.setHomeInstitution(coreModule.findDefaultHomeInstitution().get());
                invrProductsModule.addProduct(invrProduct);
            }else if (!Objects.equals(existing.get().getName(),furniture.getName())) {
                existing.get().setName(furniture.getName());
                invrProductsModule.updateProduct(existing.get());
            }
        }
    }

}
