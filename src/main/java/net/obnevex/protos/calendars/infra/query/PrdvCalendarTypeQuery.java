package net.obnevex.protos.calendars.infra.query;

import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("Calendars")
@Generated
@GeneratorKeep
public class PrdvCalendarTypeQuery extends AppEntityQuery<PrdvCalendarTypeQuery, PrdvCalendarTypeRef> {

    public PrdvCalendarTypeQuery() {
        super(PrdvCalendarTypeRef.class);
    }

    public PrdvCalendarTypeQuery(PrdvCalendarTypeQueryData data) {
        super(PrdvCalendarTypeRef.class, data);
    }
}
