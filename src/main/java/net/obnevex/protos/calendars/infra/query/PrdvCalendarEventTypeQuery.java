package net.obnevex.protos.calendars.infra.query;

import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("Calendars")
@Generated
@GeneratorKeep
public class PrdvCalendarEventTypeQuery extends AppEntityQuery<PrdvCalendarEventTypeQuery, PrdvCalendarEventTypeRef> {

    public PrdvCalendarEventTypeQuery() {
        super(PrdvCalendarEventTypeRef.class);
    }

    public PrdvCalendarEventTypeQuery(PrdvCalendarEventTypeQueryData data) {
        super(PrdvCalendarEventTypeRef.class, data);
    }
}
