package net.obnevex.protos.magneto.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.dal.api.MagDeviceRepo;
import net.obnevex.protos.magneto.dal.mongodb.entity.MongoMagDevice;
import net.obnevex.protos.magneto.infra.entity.MagDevice;
import net.obnevex.protos.magneto.infra.query.MagDeviceQuery;
import net.obnevex.protos.magneto.infra.ref.MagDeviceRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoMagDeviceRepo extends MongoRepoBase<MagDevice, MagDeviceRef, MagDeviceQuery, MongoMagDevice> implements MagDeviceRepo {
    public MongoMagDeviceRepo() {
        super(MagDevice.class,MagDeviceRef.class,MagDeviceQuery.class,MongoMagDevice.class);
    }
    public  MongoQueryBuilderWithRepo<MagDevice, MagDeviceRef, MagDeviceQuery, MongoMagDevice> queryBuilder(MagDeviceQuery q) {
        if(q==null){
            q=new MagDeviceQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("user",q.whereMagUser());
    }
}
