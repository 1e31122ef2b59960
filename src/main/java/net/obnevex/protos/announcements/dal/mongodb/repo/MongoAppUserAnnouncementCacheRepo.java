package net.obnevex.protos.announcements.dal.mongodb.repo;

import net.obnevex.protos.announcements.dal.api.AppUserAnnouncementCacheRepo;
import net.obnevex.protos.announcements.dal.mongodb.entity.MongoAppUserAnnouncementCache;
import net.obnevex.protos.announcements.infra.entity.AppUserAnnouncementCache;
import net.obnevex.protos.announcements.infra.query.AppUserAnnouncementCacheQuery;
import net.obnevex.protos.announcements.infra.ref.AppUserAnnouncementCacheRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoMinimalQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBaseBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppUserAnnouncementCacheRepo extends MongoRepoBaseBase<
        AppUserAnnouncementCache, AppUserAnnouncementCacheRef, AppUserAnnouncementCacheQuery,
        MongoAppUserAnnouncementCache
        > implements AppUserAnnouncementCacheRepo {

    public MongoAppUserAnnouncementCacheRepo() {
        super(
                AppUserAnnouncementCache.class,
                AppUserAnnouncementCacheRef.class,
                AppUserAnnouncementCacheQuery.class,
                MongoAppUserAnnouncementCache.class
        );
    }


    @Override
    public MongoMinimalQueryBuilderWithRepo<AppUserAnnouncementCache, AppUserAnnouncementCacheRef, AppUserAnnouncementCacheQuery, MongoAppUserAnnouncementCache> queryBuilder(AppUserAnnouncementCacheQuery query) {
        if (query == null) {
            query = new AppUserAnnouncementCacheQuery();
        }

        return super.queryBuilder(query);
    }

}
