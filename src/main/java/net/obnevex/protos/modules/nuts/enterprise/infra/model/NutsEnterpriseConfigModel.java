/*
 * Configuration model with no fields for the NutsEnterprise module, marked with AppModuleConfig
 * and TypeScriptModel; Lombok @Data supplies equals, hashCode and toString.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(
        module ="NutsEnterprise"
)
@TypeScriptModel("NutsEnterprise")
@Data
public class NutsEnterpriseConfigModel implements AppModuleConfigModel {

}
