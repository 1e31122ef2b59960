/*
 * Configuration model for the Users module; it declares no fields, so it only carries the module
 * and TypeScript annotations.
 */
package net.obnevex.protos.users.infra.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(
        module = "Users"
)
@TypeScriptModel("Users")
@Data
@EqualsAndHashCode(callSuper = false)
public class AppUsersConfigModel implements AppModuleConfigModel {
}
