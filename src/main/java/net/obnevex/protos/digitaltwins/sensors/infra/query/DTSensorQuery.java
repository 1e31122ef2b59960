package net.obnevex.protos.digitaltwins.sensors.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;

@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
@Generated
@AppJsonAware
public class DTSensorQuery extends AppEntityQuery<DTSensorQuery, DTSensorRef> {
    private AppQuerySelector<DTSensorTypeRef,DTSensorQuery> sensorType = new AppQuerySelector(DTSensorTypeRef.class, this);


    public DTSensorQuery() {
        super(DTSensorRef.class);
    }

    public DTSensorQuery(DTSensorQueryData data) {
        super(DTSensorRef.class, data);
        sensorType.copyFrom(data.getSensorType());
    }

    public AppQuerySelector<DTSensorTypeRef,DTSensorQuery> whereSensorType() {
        return sensorType;
    }
}
