/*
 * Declares the configuration model registered for the EduAdministratives module; it adds no
 * settings to AppModuleConfigModel and is exported as a TypeScript model.
 */
package net.obnevex.protos.edu.administratives.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@AppModuleConfig(module = "EduAdministratives")
@TypeScriptModel("EduAdministratives")
public class EduAdministrativeConfigModel implements AppModuleConfigModel {
}
