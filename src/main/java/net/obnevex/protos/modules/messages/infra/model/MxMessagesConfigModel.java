/*
 * Empty Lombok @Data class implementing AppModuleConfigModel and tagged with the module name
 * Messages; it declares no fields, so it holds no settings itself.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "Messages")
@TypeScriptModel("Messages")
@Data
public class MxMessagesConfigModel implements AppModuleConfigModel {

}
