package net.obnevex.protos.identities.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppCivilStatus;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.modules.identities.dal.api.AppCivilStatusRepo;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoAppCivilStatusRepo extends MongoRepoBase<AppCivilStatus, AppCivilStatusRef, AppCivilStatusQuery, MongoAppCivilStatus> implements AppCivilStatusRepo {
    public MongoAppCivilStatusRepo() {
        super(AppCivilStatus.class, AppCivilStatusRef.class, AppCivilStatusQuery.class, MongoAppCivilStatus.class);
    }
    
    @Override
    public MongoQueryBuilderWithRepo<AppCivilStatus, AppCivilStatusRef, AppCivilStatusQuery, MongoAppCivilStatus> queryBuilder(AppCivilStatusQuery q) {
        if (q == null) {
            q = new AppCivilStatusQuery();
        }
        return super.queryBuilder(q);
    }
}
