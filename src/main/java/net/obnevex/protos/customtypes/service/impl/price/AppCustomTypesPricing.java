/*
 * Prices the CustomTypes module as a Spring service by scaling the context's module price by a
 * fixed factor and returning it together with the same pricing context.
 */
package net.obnevex.protos.customtypes.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("CustomTypes")
@Service
public class AppCustomTypesPricing implements AppModulePricing {

    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // The factor comes from BigDecimals.of(1) and takes no input from the context, so the unit
        // price depends only on the module price.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
