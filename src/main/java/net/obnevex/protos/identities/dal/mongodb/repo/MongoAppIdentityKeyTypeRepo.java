package net.obnevex.protos.identities.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppIdentityKeyType;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;
import net.obnevex.protos.modules.identities.dal.api.AppIdentityKeyTypeRepo;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoAppIdentityKeyTypeRepo extends MongoRepoBase<AppIdentityKeyType, AppIdentityKeyTypeRef, AppIdentityKeyTypeQuery, MongoAppIdentityKeyType> implements AppIdentityKeyTypeRepo {
    public MongoAppIdentityKeyTypeRepo() {
        super(AppIdentityKeyType.class, AppIdentityKeyTypeRef.class, AppIdentityKeyTypeQuery.class, MongoAppIdentityKeyType.class);
    }
    
    @Override
    public MongoQueryBuilderWithRepo<AppIdentityKeyType, AppIdentityKeyTypeRef, AppIdentityKeyTypeQuery, MongoAppIdentityKeyType> queryBuilder(AppIdentityKeyTypeQuery q) {
        if (q == null) {
            q = new AppIdentityKeyTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
