package net.obnevex.protos.digitaltwins.sensors.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.digitaltwins.sensors.dal.api.DTSensorValueRepo;
import net.obnevex.protos.digitaltwins.sensors.dal.mongodb.entity.MongoDTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorValueQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorValueRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoDTSensorValueRepo
        extends MongoRepoBase<DTSensorValue, DTSensorValueRef, DTSensorValueQuery, MongoDTSensorValue>
        implements DTSensorValueRepo {
    public MongoDTSensorValueRepo() {
        super(DTSensorValue.class, DTSensorValueRef.class, DTSensorValueQuery.class, MongoDTSensorValue.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<DTSensorValue, DTSensorValueRef, DTSensorValueQuery, MongoDTSensorValue> queryBuilder(DTSensorValueQuery q) {
        if(q==null){
            q=new DTSensorValueQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("sensor", q.whereSensor())
                .whereRefQuerySelector("sensorType", q.whereSensorType());
    }
}
