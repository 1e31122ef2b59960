package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmHardwareRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmHardware;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmHardware;
import net.obnevex.protos.itsm.projects.infra.query.ItsmHardwareQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmHardwareRepo extends MongoRepoBase<ItsmHardware, ItsmHardwareRef, ItsmHardwareQuery, MongoItsmHardware> implements ItsmHardwareRepo {
    public MongoItsmHardwareRepo(){
        super(ItsmHardware.class, ItsmHardwareRef.class, ItsmHardwareQuery.class, MongoItsmHardware.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmHardware, ItsmHardwareRef, ItsmHardwareQuery, MongoItsmHardware> queryBuilder(ItsmHardwareQuery q) {
        if(q == null){
            q = new ItsmHardwareQuery();
        }
        return super.queryBuilder(q)
                ;
    }

}
