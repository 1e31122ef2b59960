/*
 * An empty configuration model for the Expenses module that implements AppModuleConfigModel and
 * carries the module, config and TypeScript-model annotations; Lombok @Data supplies its standard
 * methods.
 */
package net.obnevex.protos.expenses.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@ForModule("Expenses")
@AppModuleConfig
@TypeScriptModel
@Data
public class FncExpensesConfigModel implements AppModuleConfigModel {
}
