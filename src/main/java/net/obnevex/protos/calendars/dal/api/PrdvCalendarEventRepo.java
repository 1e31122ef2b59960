package net.obnevex.protos.calendars.dal.api;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface PrdvCalendarEventRepo extends AppEntityRepo<PrdvCalendarEvent, PrdvCalendarEventRef, PrdvCalendarEventQuery> {
}
