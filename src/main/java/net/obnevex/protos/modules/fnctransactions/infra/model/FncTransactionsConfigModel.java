package net.obnevex.protos.modules.fnctransactions.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

/**
 * The FncTransactions settings: nothing reads a setting of its own yet, so it has no field.
 */
@AppModuleConfig(module = "FncTransactions")
@TypeScriptModel("FncTransactions")
@Data
public class FncTransactionsConfigModel implements AppModuleConfigModel {
}
