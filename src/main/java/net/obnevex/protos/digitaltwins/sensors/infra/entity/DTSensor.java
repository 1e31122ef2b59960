/*
 * Defines the persisted sensor entity, which points at its sensor type and keeps its latest value
 * alongside. Lombok's @Data generates the accessors, and equality also covers the inherited entity
 * fields.
 */
package net.obnevex.protos.digitaltwins.sensors.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(shortName = "sensor", module = DigitalTwinsSensorsModuleId.NAME)
@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
@UniqueName
public class DTSensor extends AppEntity {
    /**
     * This is the field behind the sensorType selector that DTSensorQuery and its query data
     * expose.
     */
    @QueryField
    private DTSensorTypeRef sensorType;
    private DTSensorValue latestValue;

    @Override
    public DTSensorRef toRef() {
        // Returns the sensor-specific reference type rather than the base one, so callers get a
        // DTSensorRef.
        return DTSensorRef.of(this);
    }
}
