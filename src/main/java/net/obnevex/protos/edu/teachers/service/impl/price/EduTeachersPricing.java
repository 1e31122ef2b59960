/*
 * Prices the EduTeachers module: the unit price is the context's module price times one, returned
 * together with the same context in an AppModulePricingResult.
 */
package net.obnevex.protos.edu.teachers.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("EduTeachers")
@Service
public class EduTeachersPricing implements AppModulePricing {
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // The factor of one keeps the value unchanged, so a module price of 12.50 gives a unit
        // price of 12.50; a null module price throws here.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
