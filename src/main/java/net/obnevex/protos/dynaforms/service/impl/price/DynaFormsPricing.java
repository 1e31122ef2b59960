/*
 * Prices the DynaForms module by doubling the module price taken from the pricing context and
 * returning it, together with that same context, as the pricing result.
 */
package net.obnevex.protos.dynaforms.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@Service
@ForModule("DynaForms")
public class DynaFormsPricing implements AppModulePricing {

    public AppModulePricingResult calculatePrice(AppModulePricingContext appPricingContext) {
        // The unit price is always twice the module price, so a module price of 10 gives 20.
        BigDecimal unitPrice =
                appPricingContext
                        .getModulePrice()
                        .multiply(BigDecimals.of(2));

        // The original context goes back with the price.
        return new AppModulePricingResult(unitPrice, appPricingContext);
    }

}
