/*
 * Prices the Equipments module as a single unit: the module price times one becomes the unit
 * price, returned together with the pricing context.
 */
package net.obnevex.protos.stock.equipments.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("Equipments")
@Service
public class InvrEquipmentsPricing implements AppModulePricing {

    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // Example: a module price of 12.50 gives a unit price of 12.50.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(Integer.valueOf(1)));
        return new AppModulePricingResult(unitPrice,modulePricing);
    }
}
