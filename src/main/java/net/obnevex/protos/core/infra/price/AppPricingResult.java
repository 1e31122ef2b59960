/*
 * Pricing outcome for a whole request: one module result per string key, plus an overall total
 * result.
 */
package net.obnevex.protos.core.infra.price;

import java.util.Map;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
public class AppPricingResult {
    private Map<String, AppModulePricingResult> byModule;
    private AppModulePricingResult total;

}
