/*
 * Configuration model for the EduTeachers module that declares no fields, bound to that module and
 * exported to TypeScript.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "EduTeachers")
@TypeScriptModel("EduTeachers")
@Data
public class EduTeachersConfigModel implements AppModuleConfigModel {

}
