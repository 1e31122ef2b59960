package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmComponentRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmComponent;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponent;
import net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmComponentRepo extends MongoRepoBase<ItsmComponent, ItsmComponentRef, ItsmComponentQuery, MongoItsmComponent> implements ItsmComponentRepo {
    public MongoItsmComponentRepo(){
        super(ItsmComponent.class, ItsmComponentRef.class, ItsmComponentQuery.class, MongoItsmComponent.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmComponent, ItsmComponentRef, ItsmComponentQuery, MongoItsmComponent> queryBuilder(ItsmComponentQuery q) {
        if(q == null){
            q = new ItsmComponentQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("project", q.whereProject())
                ;
    }

}
