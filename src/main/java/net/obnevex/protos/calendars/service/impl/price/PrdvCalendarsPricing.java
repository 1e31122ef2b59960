/*
 * Prices the Calendars module for the shared module-pricing framework: the unit price is the
 * context's module price multiplied by one, and the result carries that price together with the
 * original pricing context.
 */
package net.obnevex.protos.calendars.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("Calendars")
@Service
public class PrdvCalendarsPricing implements AppModulePricing {
    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // Multiplying by one keeps the module price as the unit price, for example 9.50 stays
        // 9.50.
        BigDecimal unitPrice = modulePricing.getModulePrice()
                .multiply(BigDecimals.of(Integer.valueOf(1)));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
