/*
 * Computes a unit price for the Core module from the pricing context's module price and its string
 * properties. Unit price = twice the module price + the discounted per-user price × the user cap +
 * the discounted per-institution price × the institution cap. The user cap is raised to at least
 * the default admin count.
 */
package net.obnevex.protos.core.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.nuts.util.NLiteral;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@ForModule("Core")
@Service
public class CorePricing implements AppModulePricing {

    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        BigDecimal modulePrice = modulePricing.getModulePrice();
        // The base user price defaults to 5 when the property is absent. A discount is a fraction,
        // so 0.2 gives a factor of 0.8 and the default of 0 leaves the price unchanged.
        BigDecimal baseUserPrice = NLiteral.of(modulePricing.getProperties().get("baseUserPrice")).asBigDecimal().orElse(BigDecimals.of(5));
        BigDecimal baseUserPriceFamilyDiscount = NLiteral.of(modulePricing.getProperties().get("baseUserPriceFamilyDiscount")).asBigDecimal().orElse(BigDecimal.ZERO);
        BigDecimal userPrice = baseUserPrice.multiply(BigDecimal.ONE.subtract(baseUserPriceFamilyDiscount));
        BigDecimal baseManagedInstitutionPrice = NLiteral.of(modulePricing.getProperties().get("baseManagedInstitutionPrice")).asBigDecimal().orElse(BigDecimals.of(0.01));
        BigDecimal baseManagedInstitutionPriceFamilyDiscount = NLiteral.of(modulePricing.getProperties().get("baseManagedInstitutionPriceFamilyDiscount")).asBigDecimal().orElse(BigDecimal.ZERO);
        BigDecimal managedInstitutionPrice = baseManagedInstitutionPrice.multiply(BigDecimal.ONE.subtract(baseManagedInstitutionPriceFamilyDiscount));
        int maxManagedInstitutions = NLiteral.of(modulePricing.getProperties().get("maxManagedInstitutions")).asInt().orElse(1);
        int maxUsers = NLiteral.of(modulePricing.getProperties().get("maxUsers")).asInt().orElse(1);
        int defaultAdminUsersCount = modulePricing.getDefaultAdminUsersCount();
        // The price always covers at least the default admin users, even when `maxUsers` is
        // configured lower.
        if(maxUsers < defaultAdminUsersCount){
            maxUsers=defaultAdminUsersCount;
        }
        // Example with module price 10, default properties and 3 default admins: maxUsers becomes
        // 3, so the result is 10×2 + 5×3 + 0.01×1 = 35.01.
        BigDecimal unitPrice = modulePrice.multiply(BigDecimals.of(2))
                .add(userPrice.multiply(BigDecimals.of(maxUsers)))
                .add(managedInstitutionPrice.multiply(BigDecimals.of(maxManagedInstitutions)));
        return new AppModulePricingResult(unitPrice, modulePricing);
    }
}
