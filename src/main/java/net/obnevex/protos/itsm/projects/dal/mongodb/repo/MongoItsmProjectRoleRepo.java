package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectRoleRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmProjectRole;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectRole;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectRoleQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmProjectRoleRepo extends MongoRepoBase<ItsmProjectRole, ItsmProjectRoleRef, ItsmProjectRoleQuery, MongoItsmProjectRole> implements ItsmProjectRoleRepo {
    public MongoItsmProjectRoleRepo(){
        super(ItsmProjectRole.class, ItsmProjectRoleRef.class, ItsmProjectRoleQuery.class, MongoItsmProjectRole.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmProjectRole, ItsmProjectRoleRef, ItsmProjectRoleQuery, MongoItsmProjectRole> queryBuilder(ItsmProjectRoleQuery q) {
        if(q == null){
            q = new ItsmProjectRoleQuery();
        }
        return super.queryBuilder(q)
                ;
    }

}
