package net.obnevex.protos.locations.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.locations.dal.api.AppLocationTypeRepo;
import net.obnevex.protos.locations.dal.mongodb.entity.MongoAppLocationType;
import net.obnevex.protos.locations.infra.entity.AppLocationType;
import net.obnevex.protos.locations.infra.entity.query.AppLocationTypeQuery;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoAppLocationTypeRepo extends MongoRepoBase<AppLocationType, AppLocationTypeRef, AppLocationTypeQuery, MongoAppLocationType> implements AppLocationTypeRepo {
    public MongoAppLocationTypeRepo() {
        super(AppLocationType.class, AppLocationTypeRef.class, AppLocationTypeQuery.class, MongoAppLocationType.class);
    }
}
