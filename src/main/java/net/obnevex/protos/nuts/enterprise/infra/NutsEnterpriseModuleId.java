/*
 * Holds the module name constant passed to the enterprise entities' persistence and
 * TypeScript-model annotations.
 */
package net.obnevex.protos.nuts.enterprise.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class NutsEnterpriseModuleId {
    ///  module name
    public static final String NAME = "NutsEnterprise";

    private NutsEnterpriseModuleId() {
    }
}
