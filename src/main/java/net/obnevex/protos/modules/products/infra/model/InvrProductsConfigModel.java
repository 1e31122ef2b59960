/*
 * Configuration model tagged for the Products module; it declares no fields, so it holds nothing
 * beyond what AppModuleConfigModel defines.
 */
package net.obnevex.protos.modules.products.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@AppModuleConfig(module = "Products")
@TypeScriptModel("Products")
public class InvrProductsConfigModel implements AppModuleConfigModel {
}
