/*
 * Plain data form of a sensor query: the inherited entity criteria plus one sensor type selector.
 * DTSensorQuery copies this selector into its own when it is built from this data.
 */
package net.obnevex.protos.digitaltwins.sensors.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
public class DTSensorQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData sensorType;
}
