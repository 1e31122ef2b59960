/*
 * Prices the Cms module as its base module price times one, returning that unit price together
 * with the pricing context it was computed from.
 */
package net.obnevex.protos.cms.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("Cms")
@Service
public class CmsPricing implements AppModulePricing {
    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // Multiplying by one keeps the value equal to the module price, so a module price of 10
        // yields a unit price of 10.
        BigDecimal unitPrice=modulePricing.getModulePrice().multiply(BigDecimals.of(Integer.valueOf(1)));
        return new AppModulePricingResult(unitPrice,modulePricing);
    }
}
