/*
 * Configuration model for the MultiTenancy module with no fields of its own, so Lombok @Data adds
 * only equals, hashCode and toString.
 */
package net.obnevex.protos.multitenancy.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "MultiTenancy")
@TypeScriptModel("MultiTenancy")
@Data
public class MultiTenancyConfigModel implements AppModuleConfigModel {
}
