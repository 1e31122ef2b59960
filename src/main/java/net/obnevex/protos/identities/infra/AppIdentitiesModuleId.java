/*
 * Holds the Identities module name constant; the private constructor blocks instantiation.
 */
package net.obnevex.protos.identities.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppIdentitiesModuleId {

    public static final String NAME = "Identities";

    private AppIdentitiesModuleId() {
    }
}
