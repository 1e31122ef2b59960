package net.obnevex.protos.calendars.dal.mongodb.repo;

import net.obnevex.protos.calendars.dal.api.PrdvCalendarEventRepo;
import net.obnevex.protos.calendars.dal.mongodb.entity.MongoPrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoPrdvCalendarEventRepo extends MongoRepoBase<PrdvCalendarEvent, PrdvCalendarEventRef, PrdvCalendarEventQuery, MongoPrdvCalendarEvent>
        implements PrdvCalendarEventRepo {
    public MongoPrdvCalendarEventRepo() {
        super(PrdvCalendarEvent.class, PrdvCalendarEventRef.class, PrdvCalendarEventQuery.class,MongoPrdvCalendarEvent.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<PrdvCalendarEvent, PrdvCalendarEventRef, PrdvCalendarEventQuery, MongoPrdvCalendarEvent> queryBuilder(PrdvCalendarEventQuery q) {
        if (q == null) {
            q = new PrdvCalendarEventQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("calendar", q.whereCalendar())
                .whereContainsVal("repeat.groupId", q.whereGroupIds())
                // events overlapping the period
                .whereCriteria(q.getTo() == null ? null : Criteria.where("startDateTime").lte(q.getTo()))
                .whereCriteria(q.getFrom() == null ? null : Criteria.where("endDateTime").gte(q.getFrom()))
                ;
    }
}
