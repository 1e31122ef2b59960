package net.obnevex.protos.tracker.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.tracker.infra.entity.TrackerClick;
import net.obnevex.protos.tracker.infra.query.TrackerClickQuery;
import net.obnevex.protos.tracker.infra.ref.TrackerClickRef;

@Generated
public interface TrackerClickRepo extends AppEntityRepo<TrackerClick, TrackerClickRef, TrackerClickQuery> {
}
