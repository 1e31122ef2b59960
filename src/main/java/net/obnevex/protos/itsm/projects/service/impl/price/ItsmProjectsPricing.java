/*
 * Prices the ItsmProjects module by taking the module price from the context and multiplying it by
 * one, so the price is returned unchanged, together with the context it came from.
 */
package net.obnevex.protos.itsm.projects.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("ItsmProjects")
@Service
public class ItsmProjectsPricing implements AppModulePricing {
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // For example, a module price of 12.50 gives a unit price of 12.50.
        BigDecimal unitPrice=modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
