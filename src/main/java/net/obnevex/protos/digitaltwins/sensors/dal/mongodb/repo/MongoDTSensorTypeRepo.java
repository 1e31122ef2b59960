package net.obnevex.protos.digitaltwins.sensors.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.digitaltwins.sensors.dal.api.DTSensorTypeRepo;
import net.obnevex.protos.digitaltwins.sensors.dal.mongodb.entity.MongoDTSensorType;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorType;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorTypeQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoDTSensorTypeRepo
        extends MongoRepoBase<DTSensorType, DTSensorTypeRef, DTSensorTypeQuery, MongoDTSensorType>
        implements DTSensorTypeRepo {
    public MongoDTSensorTypeRepo() {
        super(DTSensorType.class, DTSensorTypeRef.class, DTSensorTypeQuery.class, MongoDTSensorType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<DTSensorType, DTSensorTypeRef, DTSensorTypeQuery, MongoDTSensorType> queryBuilder(DTSensorTypeQuery q) {
        if(q==null){
            q=new DTSensorTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
