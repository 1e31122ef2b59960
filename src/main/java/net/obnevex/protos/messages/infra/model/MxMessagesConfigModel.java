/*
 * Field-less configuration type registered to the Messages module through annotations; @Data only
 * generates equals, hashCode and toString for it.
 */
package net.obnevex.protos.messages.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "Messages")
@Data
@TypeScriptModel("Messages")
public class MxMessagesConfigModel implements AppModuleConfigModel {
}
