/*
 * Declares the notification module's configuration type, which adds no fields to the
 * AppModuleConfigModel contract and carries the module name in its config and TypeScript model
 * annotations.
 */
package net.obnevex.protos.notifications.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.notifications.infra.AppNotificationModuleId;

@AppModuleConfig(module = AppNotificationModuleId.NAME)
@TypeScriptModel(AppNotificationModuleId.NAME)
@Data
public class AppNotificationConfigModel implements AppModuleConfigModel {
}
