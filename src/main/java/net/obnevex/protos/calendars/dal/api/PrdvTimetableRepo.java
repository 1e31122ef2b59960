package net.obnevex.protos.calendars.dal.api;

import net.obnevex.protos.calendars.infra.entity.PrdvTimetable;
import net.obnevex.protos.calendars.infra.query.PrdvTimetableQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvTimetableRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface PrdvTimetableRepo extends AppEntityRepo<PrdvTimetable, PrdvTimetableRef, PrdvTimetableQuery> {
}
