/*
 * Prices items of the Products module by using the module price from the context as the unit
 * price, then wraps it in a result together with that same context.
 */
package net.obnevex.protos.products.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule(value = "Products")
@Service
public class InvrProductsPricing implements AppModulePricing {
    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // The factor comes from the integer 1, and no quantity, discount or other context field
        // enters the calculation.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(Integer.valueOf(1)));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }

}
