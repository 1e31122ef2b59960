/*
 * Defines the persisted sensor type entity, which extends the tree entity base and adds no fields
 * of its own. Sensors and query selectors point to it through DTSensorTypeRef.
 */
package net.obnevex.protos.digitaltwins.sensors.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(shortName = "sensorType", module = DigitalTwinsSensorsModuleId.NAME)
@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
@UniqueName
public class DTSensorType extends AppTreeEntity {
    public DTSensorType() {
    }

    /**
     * Returns DTSensorTypeRef, the type that DTSensor.sensorType and the query selectors hold.
     */
    @Override
    public DTSensorTypeRef toRef() {
        return DTSensorTypeRef.of(this);
    }

}
