/*
 * Holds the module's name constant in a class that cannot be instantiated or subclassed.
 */
package net.obnevex.protos.users.identities.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppUserIdentitiesModuleId {
    public static final String NAME = "UserIdentities";

    private AppUserIdentitiesModuleId() {
    }
}
