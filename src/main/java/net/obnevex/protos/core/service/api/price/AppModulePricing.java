/*
 * Declares a single pricing operation that turns an AppModulePricingContext into an
 * AppModulePricingResult.
 */
package net.obnevex.protos.core.service.api.price;

import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;

public interface AppModulePricing {

    AppModulePricingResult calculatePrice(AppModulePricingContext context);
}
