package net.obnevex.protos.customtypes.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.customtypes.dal.api.AppCustomListTypeRepo;
import net.obnevex.protos.customtypes.dal.mongodb.entity.MongoAppCustomListType;
import net.obnevex.protos.customtypes.infra.entity.AppCustomListType;
import net.obnevex.protos.customtypes.infra.query.AppCustomListTypeQuery;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoAppCustomListTypeRepo
        extends MongoRepoBase<AppCustomListType, AppCustomListTypeRef, AppCustomListTypeQuery, MongoAppCustomListType>
        implements AppCustomListTypeRepo {
    public MongoAppCustomListTypeRepo() {
        super(
                AppCustomListType.class,
                AppCustomListTypeRef.class,
                AppCustomListTypeQuery.class,
                MongoAppCustomListType.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<AppCustomListType, AppCustomListTypeRef, AppCustomListTypeQuery, MongoAppCustomListType> queryBuilder(AppCustomListTypeQuery q) {
        // a missing query means an empty one
        if (q == null) {
            q = new AppCustomListTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
