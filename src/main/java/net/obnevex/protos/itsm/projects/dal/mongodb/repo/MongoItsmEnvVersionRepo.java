package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmEnvVersionRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmEnvVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvVersionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmEnvVersionRepo extends MongoRepoBase<ItsmEnvVersion, ItsmEnvVersionRef, ItsmEnvVersionQuery, MongoItsmEnvVersion> implements ItsmEnvVersionRepo {
    public MongoItsmEnvVersionRepo(){
        super(ItsmEnvVersion.class, ItsmEnvVersionRef.class, ItsmEnvVersionQuery.class, MongoItsmEnvVersion.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmEnvVersion, ItsmEnvVersionRef, ItsmEnvVersionQuery, MongoItsmEnvVersion> queryBuilder(ItsmEnvVersionQuery q) {
        if(q == null){
            q = new ItsmEnvVersionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("env", q.whereEnv())
                ;
    }

}
