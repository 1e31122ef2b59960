/*
 * Prices the Edu module by multiplying the context's module price by a factor built from one, then
 * returning that unit price together with the original context.
 */
package net.obnevex.protos.edu.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("Edu")
@Service
public class EduPricing implements AppModulePricing {

    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // A null module price would throw a NullPointerException here, before any result is built.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        // The same context object is handed back inside the result.
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
