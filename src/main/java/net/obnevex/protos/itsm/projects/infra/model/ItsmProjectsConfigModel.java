/*
 * Declares the configuration model of the ItsmProjects module, tagged for TypeScript export; it
 * implements AppModuleConfigModel but adds no fields.
 */
package net.obnevex.protos.itsm.projects.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@AppModuleConfig(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmProjectsConfigModel implements AppModuleConfigModel {
}
