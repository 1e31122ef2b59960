package net.obnevex.protos.digitaltwins.sensors.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorValueQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorValueRef;

@Generated
public interface DTSensorValueRepo extends AppEntityRepo<DTSensorValue, DTSensorValueRef, DTSensorValueQuery> {
}
