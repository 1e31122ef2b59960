package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmOsVersionRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmOsVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOsVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsVersionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmOsVersionRepo extends MongoRepoBase<ItsmOsVersion, ItsmOsVersionRef, ItsmOsVersionQuery, MongoItsmOsVersion> implements ItsmOsVersionRepo {
    public MongoItsmOsVersionRepo(){
        super(ItsmOsVersion.class, ItsmOsVersionRef.class, ItsmOsVersionQuery.class, MongoItsmOsVersion.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmOsVersion, ItsmOsVersionRef, ItsmOsVersionQuery, MongoItsmOsVersion> queryBuilder(ItsmOsVersionQuery q) {
        if(q == null){
            q = new ItsmOsVersionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("os", q.whereOs())
                ;
    }

}
