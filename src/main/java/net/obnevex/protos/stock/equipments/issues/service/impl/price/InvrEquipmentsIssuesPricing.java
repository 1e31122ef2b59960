/*
 * Prices the EquipmentsIssues module by reading the module price from the given pricing context,
 * multiplying it by a single factor, and returning that amount as the unit price together with the
 * same context in a pricing result.
 */
package net.obnevex.protos.stock.equipments.issues.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("EquipmentsIssues")
@Service
public class InvrEquipmentsIssuesPricing implements AppModulePricing {

    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        // The incoming context is passed back unchanged alongside the computed unit price.
        return new AppModulePricingResult(unitPrice,modulePricing);
    }
}
