/*
 * Configuration model for the Currencies module that names the main currency and reports itself
 * blank when that name is unset.
 */
package net.obnevex.protos.currencies.infra.model;

import lombok.Data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.currencies.infra.FncCurrenciesModuleId;

@ForModule(FncCurrenciesModuleId.NAME)
@AppModuleConfig
@Data
@TypeScriptModel
public class FncCurrenciesConfigModel implements AppModuleConfigModel, NBlankable {
    private String mainCurrencyName;

    @Override
    public boolean isBlank() {
        // Only a null name counts as blank; the test ignores whitespace and length.
        if (mainCurrencyName != null) {
            return false;
        }
        return true;
    }
}
