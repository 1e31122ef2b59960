/*
 * Prices the EquipmentsStocktaking module by taking the module price from the pricing context as
 * the unit price and returning it with that context.
 */
package net.obnevex.protos.stock.equipments.stocktaking.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("EquipmentsStocktaking")
@Service
public class InvrEquipmentsStocktakingPricing implements AppModulePricing {
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // Multiplying by one keeps the value numerically unchanged, so a module price of 20 gives
        // a unit price of 20.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        return new AppModulePricingResult(unitPrice,modulePricing);
    }
}
