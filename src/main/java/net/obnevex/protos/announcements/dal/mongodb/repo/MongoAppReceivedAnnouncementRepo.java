package net.obnevex.protos.announcements.dal.mongodb.repo;

import net.obnevex.protos.announcements.dal.api.AppReceivedAnnouncementRepo;
import net.obnevex.protos.announcements.dal.mongodb.entity.MongoAppReceivedAnnouncement;
import net.obnevex.protos.announcements.infra.entity.AppReceivedAnnouncement;
import net.obnevex.protos.announcements.infra.query.AppReceivedAnnouncementQuery;
import net.obnevex.protos.announcements.infra.ref.AppReceivedAnnouncementRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppReceivedAnnouncementRepo extends MongoRepoBase<
        AppReceivedAnnouncement, AppReceivedAnnouncementRef, AppReceivedAnnouncementQuery,
        MongoAppReceivedAnnouncement
        > implements AppReceivedAnnouncementRepo {

    public MongoAppReceivedAnnouncementRepo() {
        super(
                AppReceivedAnnouncement.class,
                AppReceivedAnnouncementRef.class,
                AppReceivedAnnouncementQuery.class,
                MongoAppReceivedAnnouncement.class
        );
    }


    @Override
    public MongoQueryBuilderWithRepo<AppReceivedAnnouncement, AppReceivedAnnouncementRef, AppReceivedAnnouncementQuery, MongoAppReceivedAnnouncement> queryBuilder(AppReceivedAnnouncementQuery q) {
        if (q==null){
            q=new AppReceivedAnnouncementQuery();
        }
        return super.queryBuilder(q);
    }

}
