package net.obnevex.protos.magneto.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.dal.api.MagShareRepo;
import net.obnevex.protos.magneto.dal.mongodb.entity.MongoMagShare;
import net.obnevex.protos.magneto.infra.entity.MagShare;
import net.obnevex.protos.magneto.infra.query.MagShareQuery;
import net.obnevex.protos.magneto.infra.ref.MagShareRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoMagShareRepo extends MongoRepoBase<MagShare, MagShareRef, MagShareQuery, MongoMagShare> implements MagShareRepo {
    public MongoMagShareRepo() {
        super(MagShare.class,MagShareRef.class,MagShareQuery.class,MongoMagShare.class);
    }
    public  MongoQueryBuilderWithRepo<MagShare, MagShareRef, MagShareQuery, MongoMagShare> queryBuilder(MagShareQuery q) {
        if(q==null){
            q=new MagShareQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("user",q.whereUser())
                .whereRefQuerySelector("measurements",q.whereMeasurements())
                ;
    }
}
