/*
 * Prices the Announcements module as a Spring service: the unit price is the module's base price
 * times one, returned together with the pricing context it came from.
 */
package net.obnevex.protos.announcements.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("Announcements")
@Service
public class AnnouncementsPricing implements AppModulePricing {

    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {

        // With a factor of one, a module price of 12.50 gives a unit price of 12.50.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
