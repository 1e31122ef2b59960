package net.obnevex.protos.digitaltwins.sensors.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorType;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorTypeQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;

@Generated
public interface DTSensorTypeRepo extends AppEntityRepo<DTSensorType, DTSensorTypeRef, DTSensorTypeQuery> {
}
