package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectPhaseRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmProjectPhase;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectPhase;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectPhaseQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectPhaseRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmProjectPhaseRepo extends MongoRepoBase<ItsmProjectPhase, ItsmProjectPhaseRef, ItsmProjectPhaseQuery, MongoItsmProjectPhase> implements ItsmProjectPhaseRepo {
    public MongoItsmProjectPhaseRepo(){
        super(ItsmProjectPhase.class, ItsmProjectPhaseRef.class, ItsmProjectPhaseQuery.class, MongoItsmProjectPhase.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmProjectPhase, ItsmProjectPhaseRef, ItsmProjectPhaseQuery, MongoItsmProjectPhase> queryBuilder(ItsmProjectPhaseQuery q) {
        if(q == null){
            q = new ItsmProjectPhaseQuery();
        }
        return super.queryBuilder(q)
                ;
    }

}
