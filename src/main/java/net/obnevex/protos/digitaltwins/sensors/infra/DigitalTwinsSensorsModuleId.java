/*
 * Holds the module name constant that every entity, config and query class here passes to its
 * annotations.
 */
package net.obnevex.protos.digitaltwins.sensors.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class DigitalTwinsSensorsModuleId {
    public static final String NAME="DigitalTwinsSensors";
    private DigitalTwinsSensorsModuleId() {
    }
}
