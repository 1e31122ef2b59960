package net.obnevex.protos.calendars.dal.api;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventTypeQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface PrdvCalendarEventTypeRepo extends AppEntityRepo<PrdvCalendarEventType, PrdvCalendarEventTypeRef, PrdvCalendarEventTypeQuery> {
}
