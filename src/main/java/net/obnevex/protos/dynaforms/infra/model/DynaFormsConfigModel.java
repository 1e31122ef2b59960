/*
 * Configuration model for the DynaForms module; it declares no settings of its own beyond the
 * AppModuleConfigModel contract.
 */
package net.obnevex.protos.dynaforms.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@TypeScriptModel("DynaForms")
@Data
@AppModuleConfig(module = "DynaForms")
public class DynaFormsConfigModel implements AppModuleConfigModel {

}
