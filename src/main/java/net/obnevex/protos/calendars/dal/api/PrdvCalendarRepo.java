package net.obnevex.protos.calendars.dal.api;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface PrdvCalendarRepo extends AppEntityRepo<PrdvCalendar, PrdvCalendarRef, PrdvCalendarQuery> {
}
