/*
 * Prices the Skills module as its base module price multiplied by one, so a module price of 10
 * gives a unit price of 10. That price is returned together with the pricing context it came from.
 */
package net.obnevex.protos.skills.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("Skills")
@Service
public class HrSkillsPricing implements AppModulePricing {
    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1)) ;
        return new AppModulePricingResult(unitPrice,modulePricing);
    }
}
