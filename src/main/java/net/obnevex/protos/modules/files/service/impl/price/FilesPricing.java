/*
 * Prices the Files module per unit as twice the module price plus a per-megabyte storage charge,
 * read from the module's pricing properties. Storage is billed for at least 5 MB. For example, a
 * module price of 10, storageSize "100", baseStorageMbPrice 0.5 and a discount of 0.2 give 0.4 per
 * MB, so the unit price is 20 + 40 = 60.
 */
package net.obnevex.protos.modules.files.service.impl.price;

import java.math.BigDecimal;

import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NMemorySize;
import net.obnevex.nuts.util.NMemoryUnit;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.price.AppModulePricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.api.price.AppModulePricing;

import org.springframework.stereotype.Service;

@Service
@ForModule("Files")
public class FilesPricing implements AppModulePricing {
    @Override
    public AppModulePricingResult calculatePrice(AppModulePricingContext modulePricing) {
        // A missing storageSize property yields null here, which the parse below turns into zero
        // megabytes.
        String baseStorageString = NOptional.of((String) modulePricing.getProperties().get("storageSize")).orNull();
        // A bare number without a unit is read as megabytes. Null or unparseable text gives null.
        NMemorySize nutsMemorySize = NMemorySize.parse(baseStorageString, NMemoryUnit.MEGA_BYTE).orNull();
        long megaBytes = nutsMemorySize==null?0:nutsMemorySize.asMegaBytes();
        // A missing, unparseable or small size is billed as 5 MB; for example, "2" becomes 5.
        if(megaBytes<5){
            megaBytes=5;
        }
        // Defaults to 1 per megabyte when the property is absent or not numeric.
        BigDecimal baseStorageMbPrice = NLiteral.of(modulePricing.getProperties().get("baseStorageMbPrice")).asBigDecimal().orElse(BigDecimal.ONE);
        // The discount is a fraction of the base price, so 0.25 means 25% off. It defaults to no
        // discount.
        BigDecimal baseStorageMbPriceFamilyDiscount = NLiteral.of(modulePricing.getProperties().get("baseStorageMbPriceFamilyDiscount")).asBigDecimal().orElse(BigDecimal.ZERO);
        BigDecimal storageMbPrice = baseStorageMbPrice.multiply(BigDecimal.ONE.subtract(baseStorageMbPriceFamilyDiscount));
        BigDecimal unitPrice = modulePricing.getModulePrice().multiply(BigDecimals.of(2)).add(storageMbPrice.multiply(BigDecimals.of(megaBytes)));
        return new AppModulePricingResult(unitPrice,
                modulePricing
        );
    }
}
