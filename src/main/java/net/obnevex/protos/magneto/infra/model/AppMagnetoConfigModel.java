package net.obnevex.protos.magneto.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

/**
 * The Magneto module's settings; it declares none.
 */
@AppModuleConfig(module = "Magneto")
@TypeScriptModel("Magneto")
@Data
public class AppMagnetoConfigModel implements AppModuleConfigModel {
}
