/*
 * Plain data form of a sensor type query. It adds nothing to the tree query data, and
 * DTSensorTypeQuery passes it straight to its base constructor.
 */
package net.obnevex.protos.digitaltwins.sensors.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
public class DTSensorTypeQueryData extends AppTreeEntityQueryData {

}
