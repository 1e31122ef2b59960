/*
 * Prices the EduStudents module at exactly its configured module price, returned as the unit price
 * together with the pricing context.
 */
package net.obnevex.protos.edu.students.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("EduStudents")
@Service
public class EduStudentsPricing implements AppModulePricing {

    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // Multiplying by one leaves the value equal to the module price; no quantity or discount
        // from the context is applied here.
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(1));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
