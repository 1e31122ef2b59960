/*
 * Prices the EduCourseEvals module: it takes the module price from the pricing context, multiplies
 * it by a fixed factor, and returns that amount together with the same context.
 */
package net.obnevex.protos.edu.courseevals.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("EduCourseEvals")
@Service
public class EduCourseEvalsPricing implements AppModulePricing {
    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // If getModulePrice returns null, the multiply call throws a NullPointerException, so the
        // context must already hold a price.
        BigDecimal u=modulePricing.getModulePrice()
                .multiply(BigDecimals.of(1));
        return new AppModulePricingResult(u,modulePricing);
    }

}
