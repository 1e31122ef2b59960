/*
 * Registers a configuration model for the UsersAuth module and exports it as a TypeScript model;
 * it declares no settings of its own.
 */
package net.obnevex.protos.driver.multipwd.infra.model;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.driver.multipwd.infra.AppUsersAuthModuleId;

@AppModuleConfig(module = AppUsersAuthModuleId.NAME)
@TypeScriptModel("UsersAuth")
public class AppUsersAuthConfigModel implements AppModuleConfigModel {

}
