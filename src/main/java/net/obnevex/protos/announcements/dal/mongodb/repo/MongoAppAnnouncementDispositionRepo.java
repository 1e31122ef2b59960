package net.obnevex.protos.announcements.dal.mongodb.repo;

import net.obnevex.protos.announcements.dal.api.AppAnnouncementDispositionRepo;
import net.obnevex.protos.announcements.dal.mongodb.entity.MongoAppAnnouncementDisposition;
import net.obnevex.protos.announcements.infra.entity.AppAnnouncementDisposition;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementDispositionQuery;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementDispositionRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppAnnouncementDispositionRepo extends MongoRepoBase<
        AppAnnouncementDisposition, AppAnnouncementDispositionRef, AppAnnouncementDispositionQuery,
        MongoAppAnnouncementDisposition
        > implements AppAnnouncementDispositionRepo {

    public MongoAppAnnouncementDispositionRepo() {
        super(
                AppAnnouncementDisposition.class,
                AppAnnouncementDispositionRef.class,
                AppAnnouncementDispositionQuery.class,
                MongoAppAnnouncementDisposition.class
        );
    }


    @Override
    public MongoQueryBuilderWithRepo<AppAnnouncementDisposition, AppAnnouncementDispositionRef, AppAnnouncementDispositionQuery, MongoAppAnnouncementDisposition> queryBuilder(AppAnnouncementDispositionQuery query) {
        if (query == null) {
            query = new AppAnnouncementDispositionQuery();
        }
        return super.queryBuilder(query);
    }

}
