/*
 * Holds the Users module name that the entity annotations reference.
 */
package net.obnevex.protos.users.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppUsersModuleId {
    
    public static final String NAME="Users";

    private AppUsersModuleId() {
    }
}
