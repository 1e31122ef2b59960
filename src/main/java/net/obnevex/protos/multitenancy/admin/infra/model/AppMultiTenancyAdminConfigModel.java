/*
 * Config model for the MultiTenancyAdmin module that declares no fields, so it carries only the
 * AppModuleConfigModel type and its module annotations.
 */
package net.obnevex.protos.multitenancy.admin.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@Data
@AppModuleConfig(
        module = "MultiTenancyAdmin"
)
@TypeScriptModel("MultiTenancyAdmin")
public class AppMultiTenancyAdminConfigModel implements AppModuleConfigModel {
}
