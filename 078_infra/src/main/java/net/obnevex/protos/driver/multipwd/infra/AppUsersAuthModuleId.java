/*
 * Holds the UsersAuth name, referenced as the module key by that module's entities and config.
 */
package net.obnevex.protos.driver.multipwd.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppUsersAuthModuleId {
    public static final String NAME = "UsersAuth";

    private AppUsersAuthModuleId() {
    }

}
