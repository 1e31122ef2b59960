/*
 * Empty Lombok bean that marks the EduStudents module configuration through its annotations and
 * AppModuleConfigModel, and declares no settings.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@AppModuleConfig(module = "EduStudents")
@TypeScriptModel(value = "EduStudents")
public class EduStudentsConfigModel implements AppModuleConfigModel {
}
