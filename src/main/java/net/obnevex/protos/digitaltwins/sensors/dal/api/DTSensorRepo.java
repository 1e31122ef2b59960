package net.obnevex.protos.digitaltwins.sensors.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensor;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;

@Generated
public interface DTSensorRepo extends AppEntityRepo<DTSensor, DTSensorRef, DTSensorQuery> {
}
