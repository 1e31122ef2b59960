/*
 * Accounting module configuration model with no fields of its own; its annotations and the
 * AppModuleConfigModel interface are all it adds.
 */
package net.obnevex.protos.accounting.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@ForModule("Accounting")
@AppModuleConfig
@Data
@TypeScriptModel
public class AccountingModuleConfigModel implements AppModuleConfigModel {
}
