/*
 * Prices the EduAdministratives module at exactly the module price taken from the pricing context.
 */
package net.obnevex.protos.edu.administratives.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@Service
@ForModule("EduAdministratives")
public class EduAdministrativesPricing implements AppModulePricing {
    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // Multiplying by one leaves the value unchanged, so a module price of 40 gives a unit
        // price of 40.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        // The result carries the unit price together with the original context.
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
