package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmComponentVersionRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmComponentVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmComponentVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmComponentVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmComponentVersionRepo extends MongoRepoBase<ItsmComponentVersion, ItsmComponentVersionRef, ItsmComponentVersionQuery, MongoItsmComponentVersion> implements ItsmComponentVersionRepo {
    public MongoItsmComponentVersionRepo(){
        super(ItsmComponentVersion.class, ItsmComponentVersionRef.class, ItsmComponentVersionQuery.class, MongoItsmComponentVersion.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmComponentVersion, ItsmComponentVersionRef, ItsmComponentVersionQuery, MongoItsmComponentVersion> queryBuilder(ItsmComponentVersionQuery q) {
        if(q == null){
            q = new ItsmComponentVersionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("component", q.whereComponent())
                ;
    }

}
