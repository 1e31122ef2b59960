/*
 * Marker holding the module's name constant, shared by its annotated types.
 */
package net.obnevex.protos.multitenancy.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AppMultiTenancyModuleId {
    public static final String NAME="MultiTenancy";
    private AppMultiTenancyModuleId(){}
}
