package net.obnevex.protos.magneto.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.dal.api.MagMeasurementsRepo;
import net.obnevex.protos.magneto.dal.mongodb.entity.MongoMagMeasurements;
import net.obnevex.protos.magneto.infra.entity.MagMeasurements;
import net.obnevex.protos.magneto.infra.query.MagMeasurementsQuery;
import net.obnevex.protos.magneto.infra.ref.MagMeasurementsRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoMagMeasurementsRepo extends MongoRepoBase<MagMeasurements, MagMeasurementsRef, MagMeasurementsQuery, MongoMagMeasurements> implements MagMeasurementsRepo {
    public MongoMagMeasurementsRepo() {
        super(MagMeasurements.class,MagMeasurementsRef.class,MagMeasurementsQuery.class,MongoMagMeasurements.class);
    }
    public  MongoQueryBuilderWithRepo<MagMeasurements, MagMeasurementsRef, MagMeasurementsQuery, MongoMagMeasurements> queryBuilder(MagMeasurementsQuery q) {
        if(q==null){
            q=new MagMeasurementsQuery();
        }
        return super.queryBuilder(q);
    }
}
