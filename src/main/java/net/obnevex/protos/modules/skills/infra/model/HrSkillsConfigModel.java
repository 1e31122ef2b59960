/*
 * Empty configuration model registered for the Skills module; it declares no fields, so it carries
 * no settings and every instance holds the same state.
 */
package net.obnevex.protos.modules.skills.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "Skills")
@TypeScriptModel("Skills")
@Data
public class HrSkillsConfigModel implements AppModuleConfigModel {
}
