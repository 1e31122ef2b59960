/*
 * Prices the Employees module by returning the module's base price, multiplied by one, as the unit
 * price together with the original pricing context.
 */
package net.obnevex.protos.hr.employees.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("Employees")
@Service
public class HrEmployeesPricing implements AppModulePricing {

    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // A module price of 20 yields a unit price of 20.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
