/*
 * Prices the Inventory module: the unit price is the module's configured price multiplied by one,
 * and it is returned together with the incoming pricing context.
 */
package net.obnevex.protos.inventory.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service tied to the "Inventory" module through ForModule.
 */
@ForModule(value = "Inventory")
@Service
public class StkInventoryPricing implements AppModulePricing {
    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(Integer.valueOf(1)));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
