package net.obnevex.protos.tracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.tracker.dal.api.TrackerClickRepo;
import net.obnevex.protos.tracker.dal.mongodb.entity.MongoTrackerClick;
import net.obnevex.protos.tracker.infra.entity.TrackerClick;
import net.obnevex.protos.tracker.infra.query.TrackerClickQuery;
import net.obnevex.protos.tracker.infra.ref.TrackerClickRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoTrackerClickRepo extends MongoRepoBase<TrackerClick, TrackerClickRef, TrackerClickQuery, MongoTrackerClick> implements TrackerClickRepo {
    public MongoTrackerClickRepo() {
        super(TrackerClick.class, TrackerClickRef.class, TrackerClickQuery.class, MongoTrackerClick.class);
    }
}
