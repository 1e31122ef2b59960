package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmOsRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmOs;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOs;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmOsRepo extends MongoRepoBase<ItsmOs, ItsmOsRef, ItsmOsQuery, MongoItsmOs> implements ItsmOsRepo {
    public MongoItsmOsRepo(){
        super(ItsmOs.class, ItsmOsRef.class, ItsmOsQuery.class, MongoItsmOs.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmOs, ItsmOsRef, ItsmOsQuery, MongoItsmOs> queryBuilder(ItsmOsQuery q) {
        if(q == null){
            q = new ItsmOsQuery();
        }
        return super.queryBuilder(q)
                ;
    }

}
