/*
 * Holds the module name constant that this module's entity annotations pass as their module value.
 */
package net.obnevex.protos.multitenancy.admin.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class MultiTenancyAdminModuleId {

    public static final String NAME = "MultiTenancyAdmin";

    private MultiTenancyAdminModuleId() {
    }
}
