/*
 * Empty configuration model for the CustomTypes module, registered as its module config and
 * exported to TypeScript.
 */
package net.obnevex.protos.customtypes.infra.model;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

/**
 * This literal matches AppCustomTypesModuleId.NAME.
 */
@AppModuleConfig(
        module="CustomTypes"
)
@TypeScriptModel("CustomTypes")
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class AppCustomTypesConfigModel implements AppModuleConfigModel {

}
