package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmProject;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProject;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmProjectRepo extends MongoRepoBase<ItsmProject, ItsmProjectRef, ItsmProjectQuery, MongoItsmProject> implements ItsmProjectRepo {
    public MongoItsmProjectRepo(){
        super(ItsmProject.class, ItsmProjectRef.class, ItsmProjectQuery.class, MongoItsmProject.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmProject, ItsmProjectRef, ItsmProjectQuery, MongoItsmProject> queryBuilder(ItsmProjectQuery q) {
        if(q == null){
            q = new ItsmProjectQuery();
        }
        return super.queryBuilder(q)
                ;
    }

}
