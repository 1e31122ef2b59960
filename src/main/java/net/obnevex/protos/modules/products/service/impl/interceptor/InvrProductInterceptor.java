/*
 * Normalizes a product just before it is added or updated. It marks the product as an
 * implementation product when it names a parent meta product, and creates any missing sell, buy
 * and inventory option objects. It removes null entries from both tax lists, sets a missing
 * inventory quantity to zero, and assigns the main principal institution when no home institution
 * is set.
 */
package net.obnevex.protos.modules.products.service.impl.interceptor;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.model.InvrProductBuyOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductInventoryOption;
import net.obnevex.protos.modules.products.infra.model.InvrProductSellOption;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppEntityInterceptor(module = "Products", types = InvrProduct.class)
public class InvrProductInterceptor {
    @Autowired
    private AppCoreModule coreModule;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD,AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onAddOrUpdate(AppInterceptorEvent event) {
        InvrProduct value = event.getUserValue();
        // This flag is recomputed on every save, so a product whose parent meta product becomes
        // blank loses the flag.
        value.setImplProduct(!NBlankable.isBlank(value.getParentMetaProduct()));
        if(value.getSell()==null){
            value.setSell(new InvrProductSellOption());
        }
        if(value.getSell().getTaxes()==null){
            value.getSell().setTaxes(new ArrayList<>());
        }
        // The list is replaced by a copy without nulls built by Stream.toList(), which is
        // unmodifiable, so later code must not add taxes to the stored list in place.
        value.getSell().setTaxes(
                value.getSell().getTaxes().stream().filter(x->x!=null).toList()
        );
        if(value.getBuy()==null){
            value.setBuy(new InvrProductBuyOption());
        }
        if(value.getBuy().getTaxes()==null){
            value.getBuy().setTaxes(new ArrayList<>());
        }
        value.getBuy().setTaxes(
                value.getBuy().getTaxes().stream().filter(x->x!=null).toList()
        );
        if(value.getInventory()==null){
            value.setInventory(new InvrProductInventoryOption());
        }
        if(value.getInventory().getQuantity()==null){
            value.getInventory().setQuantity(new BigDecimal(0));
        }
        if(value.getHomeInstitution()==null){
            // The institution is filled in only when it is absent, so a home institution set by
            // the caller is kept.
            value.setHomeInstitution(coreModule.resolveMainPrincipalInstitution().get());
        }
    }

}
