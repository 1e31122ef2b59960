/*
 * Declares the module's name constant on an anchor-annotated holder class.
 */
package net.obnevex.protos.autoist.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AutoistModuleId {
    public static final String NAME = "Autoist";
}
