/*
 * Module configuration model for the subscription module that declares no fields, so its role
 * comes from its annotations and the AppModuleConfigModel interface.
 */
package net.obnevex.protos.subscription.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.subscription.infra.AppSubscriptionModuleId;

@AppModuleConfig
@TypeScriptModel(AppSubscriptionModuleId.NAME)
@Data
public class SubscriptionConfigModel implements AppModuleConfigModel {

}
