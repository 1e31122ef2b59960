/*
 * Empty module configuration marked for the Core module; Lombok's @Data gives it equals, hashCode
 * and toString over no fields.
 */
package net.obnevex.protos.extensions.share.infra;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@ForModule("Core")
@AppModuleConfig
@TypeScriptModel
public class AppContentsConfigModel implements AppModuleConfigModel {

}
