/*
 * Prices the EquipmentsBorrow module by reading the module price from the given pricing context
 * and returning it, paired with that same context, as the pricing result.
 */
package net.obnevex.protos.stock.equipments.borrow.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("EquipmentsBorrow")
@Service
public class InvrEquipmentsBorrowPricing implements AppModulePricing {

    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // The factor of one keeps the price as is: a module price of 40 gives a unit price of 40.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }

}
