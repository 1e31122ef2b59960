package net.obnevex.protos.digitaltwins.sensors.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.QueryField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorValueRef;

/**
 * One reading of a sensor: when, what happened (action) and the value read. The sensor type is
 * copied from the sensor when the value is stored.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(shortName = "sensorValue", module = DigitalTwinsSensorsModuleId.NAME)
@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
public class DTSensorValue extends AppEntity {
    @QueryField
    private DTSensorRef sensor;
    @QueryField
    private DTSensorTypeRef sensorType;
    private Instant date;
    private String action;
    private String mainValue;

    @Override
    public DTSensorValueRef toRef() {
        return DTSensorValueRef.of(this);
    }
}
