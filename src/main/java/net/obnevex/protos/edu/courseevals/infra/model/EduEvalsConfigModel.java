package net.obnevex.protos.edu.courseevals.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

/**
 * Empty config, bound to the EduCourseEvals module by its annotation.
 */
@Data
@AppModuleConfig(module = "EduCourseEvals")
@TypeScriptModel("EduCourseEvals")
public class EduEvalsConfigModel implements AppModuleConfigModel {
}
