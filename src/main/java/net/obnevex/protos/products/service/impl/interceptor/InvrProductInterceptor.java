/*
 * Normalizes a product before it is added or updated so later code can rely on non-null sell, buy
 * and inventory options, null-free tax lists and a set quantity and home institution. It also
 * recomputes whether the product is an implementation of a parent meta product. The event's user
 * value is changed in place, and the method returns nothing.
 */
package net.obnevex.protos.products.service.impl.interceptor;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.products.infra.entity.InvrProduct;
import net.obnevex.protos.products.infra.model.InvrProductBuyOption;
import net.obnevex.protos.products.infra.model.InvrProductInventoryOption;
import net.obnevex.protos.products.infra.model.InvrProductSellOption;

import org.springframework.stereotype.Component;

/**
 * Registered for the Products module and applied only to InvrProduct entities.
 */
@AppEntityInterceptor(
        module = "Products",
        types = {
                InvrProduct.class
        }
)
@Component
public class InvrProductInterceptor {
    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onAddOrUpdate(AppInterceptorEvent event) {
        InvrProduct value = (InvrProduct) event.getUserValue();
        // Recomputed on every add and update, so any flag value sent by the caller is replaced by
        // whether the parent meta product is non-blank.
        value.setImplProduct(!NBlankable.isBlank(value.getParentMetaProduct()));
        if (value.getSell() == null) {
            value.setSell(new InvrProductSellOption());
        }
        if (value.getSell().getTaxes() == null) {
            value.getSell().setTaxes(new ArrayList<>());
        }
        // Null entries are dropped, for example [t1, null, t2] becomes [t1, t2]; the replacement
        // list comes from Stream.toList() and is therefore unmodifiable.
        value.getSell().setTaxes(value.getSell().getTaxes().stream().filter(x -> x != null).toList());
        if (value.getBuy() == null) {
            value.setBuy(new InvrProductBuyOption());
        }
        if (value.getBuy().getTaxes() == null) {
            value.getBuy().setTaxes(new ArrayList<>());
        }
        value.getBuy().setTaxes(value.getBuy().getTaxes().stream().filter(x -> x != null).toList());
        if (value.getInventory() == null) {
            value.setInventory(new InvrProductInventoryOption());
        }
        if (value.getInventory().getQuantity() == null) {
            // A missing quantity defaults to zero rather than staying null.
            value.getInventory().setQuantity(new BigDecimal(0));
        }
        if (value.getHomeInstitution() == null) {
            // Only the principal's first home institution is used, even when the principal has
            // several.
            AppHomeInstitutionRef homeInstitutions = event.getPrincipal().getHomeInstitutions().isEmpty() ? null
                    : (AppHomeInstitutionRef) event.getPrincipal().getHomeInstitutions().get(0);
            if (homeInstitutions == null) {
                // A product without a home institution, whose principal has none either, is
                // rejected with this exception.
                throw new IllegalArgumentException("No Home Institution defined for user " + event.getPrincipal().getName());
            }
            value.setHomeInstitution(homeInstitutions);
        }
    }
}
