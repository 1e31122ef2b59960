package net.obnevex.protos.identities.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.api.AppIdentityContactRepo;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppIdentityContact;
import net.obnevex.protos.identities.infra.entity.AppIdentityContact;
import net.obnevex.protos.identities.infra.query.AppIdentityContactQuery;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppIdentityContactRepo extends MongoRepoBase<AppIdentityContact, AppIdentityContactRef, AppIdentityContactQuery,MongoAppIdentityContact> implements AppIdentityContactRepo {

    public MongoAppIdentityContactRepo() {
        super(AppIdentityContact.class, AppIdentityContactRef.class, AppIdentityContactQuery.class,MongoAppIdentityContact.class);
    }

   @Override
   public MongoQueryBuilderWithRepo<AppIdentityContact, AppIdentityContactRef, AppIdentityContactQuery,MongoAppIdentityContact> queryBuilder(AppIdentityContactQuery q) {
            if(q==null){
                q=new AppIdentityContactQuery();
            }
            return super.queryBuilder(q).whereRefQuerySelector("type", q.whereType());
        }
}
