/*
 * Empty configuration model for the module, linked to the module through its NAME constant in both
 * annotations.
 */
package net.obnevex.protos.users.identities.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;
import net.obnevex.protos.users.identities.infra.AppUserIdentitiesModuleId;

/**
 * Lombok generates the accessors and equality methods, though with no fields there is nothing to
 * expose yet.
 */
@Data
@AppModuleConfig(module = AppUserIdentitiesModuleId.NAME)
@TypeScriptModel(AppUserIdentitiesModuleId.NAME)
public class UserIdentitiesConfigModel implements AppModuleConfigModel {

}
