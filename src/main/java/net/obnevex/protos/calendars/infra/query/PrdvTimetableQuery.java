package net.obnevex.protos.calendars.infra.query;

import net.obnevex.protos.calendars.infra.ref.PrdvTimetableRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("Calendars")
@Generated
public class PrdvTimetableQuery extends AppEntityQuery<PrdvTimetableQuery, PrdvTimetableRef> {

    public PrdvTimetableQuery() {
        super(PrdvTimetableRef.class);
    }
}
