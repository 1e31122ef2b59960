package net.obnevex.protos.tracker.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.tracker.infra.TrackerModuleId;
import net.obnevex.protos.tracker.infra.ref.TrackerClickRef;

@AppJsonAware
@TypeScriptModel(TrackerModuleId.NAME)
@Generated
public class TrackerClickQuery extends AppEntityQuery<TrackerClickQuery, TrackerClickRef> {
    public TrackerClickQuery() {
        super(TrackerClickRef.class);
    }

    public TrackerClickQuery(TrackerClickQueryData data) {
        super(TrackerClickRef.class, data);
    }
}
