/*
 * Configuration model registered for the announcements module and exported to TypeScript; it
 * declares no fields, so it carries no settings of its own.
 */
package net.obnevex.protos.announcements.infra.model;

import lombok.Data;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = AppAnnouncementsModuleId.NAME)
@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@Data
public class AppAnnouncementsConfigModel implements AppModuleConfigModel {
}
