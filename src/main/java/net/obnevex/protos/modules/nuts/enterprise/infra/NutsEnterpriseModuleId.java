/*
 * Holds the module's public name as a constant that annotations across the module refer to; the
 * class cannot be instantiated.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class NutsEnterpriseModuleId {
    // Public name of the module
    public static final String NAME = "NutsEnterprise";

    private NutsEnterpriseModuleId() {
    }
}
