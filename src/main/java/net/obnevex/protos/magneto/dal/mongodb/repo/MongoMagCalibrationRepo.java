package net.obnevex.protos.magneto.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.dal.api.MagCalibrationRepo;
import net.obnevex.protos.magneto.dal.mongodb.entity.MongoMagCalibration;
import net.obnevex.protos.magneto.infra.entity.MagCalibration;
import net.obnevex.protos.magneto.infra.query.MagCalibrationQuery;
import net.obnevex.protos.magneto.infra.ref.MagCalibrationRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoMagCalibrationRepo extends MongoRepoBase<MagCalibration, MagCalibrationRef, MagCalibrationQuery, MongoMagCalibration> implements MagCalibrationRepo {
    public MongoMagCalibrationRepo() {
        super(MagCalibration.class,MagCalibrationRef.class,MagCalibrationQuery.class,MongoMagCalibration.class);
    }
    public  MongoQueryBuilderWithRepo<MagCalibration, MagCalibrationRef, MagCalibrationQuery, MongoMagCalibration> queryBuilder(MagCalibrationQuery q) {
        if(q==null){
            q=new MagCalibrationQuery();
        }
        return super.queryBuilder(q);
    }
}
