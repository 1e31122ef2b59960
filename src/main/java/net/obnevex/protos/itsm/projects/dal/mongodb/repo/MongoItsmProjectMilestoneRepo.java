package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectMilestoneRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmProjectMilestone;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMilestone;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMilestoneQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmProjectMilestoneRepo extends MongoRepoBase<ItsmProjectMilestone, ItsmProjectMilestoneRef, ItsmProjectMilestoneQuery, MongoItsmProjectMilestone> implements ItsmProjectMilestoneRepo {
    public MongoItsmProjectMilestoneRepo(){
        super(ItsmProjectMilestone.class, ItsmProjectMilestoneRef.class, ItsmProjectMilestoneQuery.class, MongoItsmProjectMilestone.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmProjectMilestone, ItsmProjectMilestoneRef, ItsmProjectMilestoneQuery, MongoItsmProjectMilestone> queryBuilder(ItsmProjectMilestoneQuery q) {
        if(q == null){
            q = new ItsmProjectMilestoneQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("project", q.whereProject())
                ;
    }

}
