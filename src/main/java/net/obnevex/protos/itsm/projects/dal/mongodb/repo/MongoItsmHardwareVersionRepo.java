package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmHardwareVersionRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmHardwareVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardwareVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmHardwareVersionRepo extends MongoRepoBase<ItsmHardwareVersion, ItsmHardwareVersionRef, ItsmHardwareVersionQuery, MongoItsmHardwareVersion> implements ItsmHardwareVersionRepo {
    public MongoItsmHardwareVersionRepo(){
        super(ItsmHardwareVersion.class, ItsmHardwareVersionRef.class, ItsmHardwareVersionQuery.class, MongoItsmHardwareVersion.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmHardwareVersion, ItsmHardwareVersionRef, ItsmHardwareVersionQuery, MongoItsmHardwareVersion> queryBuilder(ItsmHardwareVersionQuery q) {
        if(q == null){
            q = new ItsmHardwareVersionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("hardware", q.whereHardware())
                ;
    }

}
