/*
 * Plain data form of a sensor value query, holding the inherited entity criteria plus the sensor
 * and sensor type selectors.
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
public class DTSensorValueQueryData extends AppEntityQueryData {
  /**
   * When DTSensorValueQuery is built from this data, it copies this into its whereSensor()
   * selector, and sensorType into whereSensorType().
   */
  private AppRefQuerySelectorData sensor;
  private AppRefQuerySelectorData sensorType;
}
