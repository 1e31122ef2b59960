/*
 * The FncPeriods module's settings type, which declares no setting; Lombok's @Data adds its
 * equality and text methods.
 */
package net.obnevex.protos.modules.fncperiods.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "FncPeriods")
@Data
@TypeScriptModel("FncPeriods")
public class FncPeriodsConfigModel implements AppModuleConfigModel {
}
