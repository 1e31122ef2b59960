package net.obnevex.protos.digitaltwins.sensors.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorValueRef;

@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
@Generated
@AppJsonAware
public class DTSensorValueQuery extends AppEntityQuery<DTSensorValueQuery, DTSensorValueRef> {
    private AppQuerySelector<DTSensorRef,DTSensorValueQuery> sensor = new AppQuerySelector(DTSensorRef.class, this);
    private AppQuerySelector<DTSensorTypeRef,DTSensorValueQuery> sensorType = new AppQuerySelector(DTSensorTypeRef.class, this);


    public DTSensorValueQuery() {
        super(DTSensorValueRef.class);
    }

    public DTSensorValueQuery(DTSensorValueQueryData data) {
        super(DTSensorValueRef.class, data);
        sensor.copyFrom(data.getSensor());
        sensorType.copyFrom(data.getSensorType());
    }

    public AppQuerySelector<DTSensorRef,DTSensorValueQuery> whereSensor() {
        return sensor;
    }

    public AppQuerySelector<DTSensorTypeRef,DTSensorValueQuery> whereSensorType() {
        return sensorType;
    }
}
