/*
 * An empty configuration model that the AppModuleConfig and TypeScriptModel annotations both tag
 * with the UsersAuth module name.
 */
package net.obnevex.protos.usersauth.infra.model;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "UsersAuth")
@TypeScriptModel("UsersAuth")
public class AppUsersAuthConfigModel implements AppModuleConfigModel {

}
