package net.obnevex.protos.identities.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppCivility;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.modules.identities.dal.api.AppCivilityRepo;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoAppCivilityRepo extends MongoRepoBase<AppCivility, AppCivilityRef, AppCivilityQuery, MongoAppCivility> implements AppCivilityRepo {
    public MongoAppCivilityRepo() {
        super(AppCivility.class, AppCivilityRef.class, AppCivilityQuery.class, MongoAppCivility.class);
    }
    
    @Override
    public MongoQueryBuilderWithRepo<AppCivility, AppCivilityRef, AppCivilityQuery, MongoAppCivility> queryBuilder(AppCivilityQuery q) {
        if (q == null) {
            q = new AppCivilityQuery();
        }
        return super.queryBuilder(q)
                .whereEnumQuerySelector("gender", q.whereGender())
                ;
    }
}
