/*
 * Supplies the constant module name that other tracker types pass to their annotations.
 */
package net.obnevex.protos.tracker.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class TrackerModuleId {
    public static final String NAME = "Tracker";

    private TrackerModuleId() {        // prevent instantiation
    }
}
