/*
 * Prices the Payroll module by reading the module price from the pricing context, scaling it by a
 * factor built from 1, and returning that unit price together with the same context it received.
 */
package net.obnevex.protos.modules.hr.payroll.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("Payroll")
@Service
public class HrPayrollPricing implements AppModulePricing {
    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // The module price passes through unchanged apart from this multiplication, so there are
        // no per-employee or tiered adjustments.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        return new AppModulePricingResult(unitPrice,modulePricing);
    }
}
