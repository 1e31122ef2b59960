package net.obnevex.protos.digitaltwins.sensors.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;

@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
@Generated
@AppJsonAware
public class DTSensorTypeQuery extends AppTreeEntityQuery<DTSensorTypeQuery, DTSensorTypeRef> {

    public DTSensorTypeQuery() {
        super(DTSensorTypeRef.class);
    }

    public DTSensorTypeQuery(DTSensorTypeQueryData data) {
        super(DTSensorTypeRef.class, data);
    }

}
