package net.obnevex.protos.locations.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.locations.dal.api.AppLocationRepo;
import net.obnevex.protos.locations.dal.mongodb.entity.MongoAppLocation;
import net.obnevex.protos.locations.infra.entity.AppLocation;
import net.obnevex.protos.locations.infra.entity.query.AppLocationQuery;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoAppLocationRepo extends MongoRepoBase<AppLocation, AppLocationRef, AppLocationQuery, MongoAppLocation> implements AppLocationRepo {
    public MongoAppLocationRepo() {
        super(AppLocation.class, AppLocationRef.class, AppLocationQuery.class, MongoAppLocation.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppLocation, AppLocationRef, AppLocationQuery, MongoAppLocation> queryBuilder(AppLocationQuery q) {
        if (q == null) {
            q = new AppLocationQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("locationType", q.whereType())
                ;
    }
}
