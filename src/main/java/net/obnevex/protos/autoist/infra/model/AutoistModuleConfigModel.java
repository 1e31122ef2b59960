/*
 * Configuration model for the Autoist module that holds the pattern and the counter used for
 * customer contract references.
 */
package net.obnevex.protos.autoist.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@ForModule("Autoist")
@AppModuleConfig
@TypeScriptModel
@Data
public class AutoistModuleConfigModel implements AppModuleConfigModel {
    private String customerContractRefPattern="{y}/{#:3}";
    /**
     * A primitive long field, so it is zero when never set.
     */
    private long customerContractCounter;
}
