/*
 * Declares an empty configuration model with no fields, tied through its annotations to the name
 * constant in AppTracesModuleId.
 */
package net.obnevex.protos.traces.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.traces.infra.AppTracesModuleId;

/**
 * Both module-keyed annotations reuse the shared NAME constant rather than repeating a string
 * literal.
 */
@AppModuleConfig(module = AppTracesModuleId.NAME)
@Data
@TypeScriptModel(AppTracesModuleId.NAME)
public class AppTracesConfigModel implements AppModuleConfigModel {
}
