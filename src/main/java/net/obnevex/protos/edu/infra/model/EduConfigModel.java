package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

/**
 * Edu module configuration: the level names of the class and period trees.
 */
@AppModuleConfig(module = "Edu")
@TypeScriptModel("Edu")
@Data
public class EduConfigModel implements AppModuleConfigModel {
    private String[] classTreeLevels;
    private String[] periodTreeLevels;
}
