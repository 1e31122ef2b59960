package net.obnevex.protos.identities.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.api.AppIdentityContactTypeRepo;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppIdentityContactType;
import net.obnevex.protos.identities.infra.entity.AppIdentityContactType;
import net.obnevex.protos.identities.infra.query.AppIdentityContactTypeQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppIdentityContactTypeRepo extends MongoRepoBase<AppIdentityContactType, AppIdentityContactTypeRef, AppIdentityContactTypeQuery,MongoAppIdentityContactType> implements AppIdentityContactTypeRepo {

    public MongoAppIdentityContactTypeRepo() {
        super(AppIdentityContactType.class, AppIdentityContactTypeRef.class, AppIdentityContactTypeQuery.class,MongoAppIdentityContactType.class);
    }

   @Override
   public MongoQueryBuilderWithRepo<AppIdentityContactType, AppIdentityContactTypeRef, AppIdentityContactTypeQuery,MongoAppIdentityContactType> queryBuilder(AppIdentityContactTypeQuery q) {
            if(q==null){
                q=new AppIdentityContactTypeQuery();
            }
            return super.queryBuilder(q).whereBooleanQuerySelector("main", q.whereMain());
        }
}
