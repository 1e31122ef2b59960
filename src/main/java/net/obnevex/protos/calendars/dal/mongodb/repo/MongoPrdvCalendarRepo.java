package net.obnevex.protos.calendars.dal.mongodb.repo;

import net.obnevex.protos.calendars.dal.api.PrdvCalendarRepo;
import net.obnevex.protos.calendars.dal.mongodb.entity.MongoPrdvCalendar;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoPrdvCalendarRepo extends MongoRepoBase<PrdvCalendar, PrdvCalendarRef, PrdvCalendarQuery, MongoPrdvCalendar>
        implements PrdvCalendarRepo {
    public MongoPrdvCalendarRepo() {
        super(PrdvCalendar.class, PrdvCalendarRef.class, PrdvCalendarQuery.class, MongoPrdvCalendar.class);
    }


    @Override
    public MongoQueryBuilderWithRepo<PrdvCalendar, PrdvCalendarRef, PrdvCalendarQuery, MongoPrdvCalendar> queryBuilder(PrdvCalendarQuery q) {
        if (q == null) {
            q = new PrdvCalendarQuery();
        }
        return super.queryBuilder(q)
                .whereId(q.whereId())
                .whereOwners(q.whereOwner())
                .whereRefQuerySelector("calendarType", q.whereCalendarType())
                .whereRefQuerySelector("delegatedCalendar", q.whereDelegate())
                .whereBooleanIs("defaultCalendar", q.getDefaultCalendar(),false)
                .whereBooleanIs("publicCalendar", q.getPublicCalendar(),false)
                .whereBooleanIs("personalCalendar", q.getPersonalCalendar(),false);
    }
}
