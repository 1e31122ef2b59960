/*
 * Banks module configuration holding one string array, bankTreeLevels; it counts as blank when
 * that array is null.
 */
package net.obnevex.protos.banks.infra.model;

import lombok.Data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "Banks")
@TypeScriptModel("Banks")
@Data
public class FncBanksConfigModel implements AppModuleConfigModel, NBlankable {
    private String[] bankTreeLevels;

    /**
     * An empty array is not blank; only a null array is.
     */
    @Override
    public boolean isBlank() {
        return bankTreeLevels == null;
    }
}
