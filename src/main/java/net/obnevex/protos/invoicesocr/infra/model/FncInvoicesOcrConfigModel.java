/*
 * Configuration model for the InvoicesOcr module; it declares no fields of its own and only
 * carries the AppModuleConfigModel contract with its module and TypeScript tags.
 */
package net.obnevex.protos.invoicesocr.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(
        module = "InvoicesOcr"
)
@TypeScriptModel("InvoicesOcr")
@Data
public class FncInvoicesOcrConfigModel implements AppModuleConfigModel {
}
