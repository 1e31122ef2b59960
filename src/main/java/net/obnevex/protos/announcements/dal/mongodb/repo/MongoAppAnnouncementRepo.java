package net.obnevex.protos.announcements.dal.mongodb.repo;

import net.obnevex.protos.announcements.dal.api.AppAnnouncementRepo;
import net.obnevex.protos.announcements.dal.mongodb.entity.MongoAppAnnouncement;
import net.obnevex.protos.announcements.infra.entity.AppAnnouncement;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementQuery;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppAnnouncementRepo extends MongoRepoBase<
        AppAnnouncement, AppAnnouncementRef, AppAnnouncementQuery,
        MongoAppAnnouncement
        > implements AppAnnouncementRepo {

    public MongoAppAnnouncementRepo() {
        super(
                AppAnnouncement.class,
                AppAnnouncementRef.class,
                AppAnnouncementQuery.class,
                MongoAppAnnouncement.class
        );
    }


    @Override
    public MongoQueryBuilderWithRepo<AppAnnouncement, AppAnnouncementRef, AppAnnouncementQuery, MongoAppAnnouncement> queryBuilder(AppAnnouncementQuery q) {
        if(q==null){
            q=new AppAnnouncementQuery();
        }
        return super.queryBuilder(q);
    }

}
