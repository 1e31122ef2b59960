package net.obnevex.protos.digitaltwins.sensors.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.digitaltwins.sensors.dal.api.DTSensorRepo;
import net.obnevex.protos.digitaltwins.sensors.dal.mongodb.entity.MongoDTSensor;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensor;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoDTSensorRepo extends MongoRepoBase<DTSensor, DTSensorRef, DTSensorQuery, MongoDTSensor>
        implements DTSensorRepo {
    public MongoDTSensorRepo() {
        super(DTSensor.class, DTSensorRef.class, DTSensorQuery.class, MongoDTSensor.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<DTSensor, DTSensorRef, DTSensorQuery, MongoDTSensor> queryBuilder(DTSensorQuery q) {
        if(q==null){
            q=new DTSensorQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("sensorType", q.whereSensorType());
    }
}
