/*
 * Declares the configuration model for the Invoices module. It adds no fields of its own, so it
 * holds only what `AppModuleConfigModel` declares.
 */
package net.obnevex.protos.invoices.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.invoices.infra.InvcInvoicesModuleId;

@AppModuleConfig(module = InvcInvoicesModuleId.NAME)
@ForModule(InvcInvoicesModuleId.NAME)
@Data
@TypeScriptModel
public class InvcInvoicesConfigModel implements AppModuleConfigModel {
}
