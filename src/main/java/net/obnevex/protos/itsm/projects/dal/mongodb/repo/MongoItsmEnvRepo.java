package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmEnvRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmEnv;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnv;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmEnvRepo extends MongoRepoBase<ItsmEnv, ItsmEnvRef, ItsmEnvQuery, MongoItsmEnv> implements ItsmEnvRepo {
    public MongoItsmEnvRepo(){
        super(ItsmEnv.class, ItsmEnvRef.class, ItsmEnvQuery.class, MongoItsmEnv.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmEnv, ItsmEnvRef, ItsmEnvQuery, MongoItsmEnv> queryBuilder(ItsmEnvQuery q) {
        if(q == null){
            q = new ItsmEnvQuery();
        }
        return super.queryBuilder(q)
                ;
    }

}
