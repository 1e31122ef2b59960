/*
 * Empty configuration model registered for the module named by AccTaxesModuleId.NAME. It fulfils
 * the AppModuleConfigModel type but declares no settings of its own.
 */
package net.obnevex.protos.taxes.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.taxes.infra.AccTaxesModuleId;

@AppModuleConfig(module = AccTaxesModuleId.NAME)
@Data
@TypeScriptModel(AccTaxesModuleId.NAME)
public class AccTaxesConfigModel implements AppModuleConfigModel {
}
