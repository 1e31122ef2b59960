package net.obnevex.protos.calendars.dal.api;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarTypeQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface PrdvCalendarTypeRepo extends AppEntityRepo<PrdvCalendarType, PrdvCalendarTypeRef, PrdvCalendarTypeQuery> {
}
