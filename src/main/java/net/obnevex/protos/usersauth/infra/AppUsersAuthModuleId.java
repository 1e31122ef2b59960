/*
 * Holds the UsersAuth module name constant in a class that cannot be instantiated.
 */
package net.obnevex.protos.usersauth.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppUsersAuthModuleId {

    public static final String NAME = "UsersAuth";

    private AppUsersAuthModuleId() {

    }
}
