package net.obnevex.protos.calendars.dal.jpa.repo;

import net.obnevex.protos.calendars.dal.api.PrdvCalendarEventRepo;
import net.obnevex.protos.calendars.dal.jpa.entity.JpaPrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.model.props.AppPropertyOperator;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaPrdvCalendarEventRepo extends JpaAppEntityRepoBase<PrdvCalendarEvent, PrdvCalendarEventRef, PrdvCalendarEventQuery, JpaPrdvCalendarEvent> implements PrdvCalendarEventRepo {
    public JpaPrdvCalendarEventRepo() {
        super(PrdvCalendarEvent.class, PrdvCalendarEventRef.class, PrdvCalendarEventQuery.class,JpaPrdvCalendarEvent.class);
    }

    @Override
    public JpaQueryBuilder<PrdvCalendarEvent, PrdvCalendarEventRef, PrdvCalendarEventQuery, JpaPrdvCalendarEvent> queryBuilder(PrdvCalendarEventQuery q) {
        if(q==null){
            q=new PrdvCalendarEventQuery();
        }
        JpaQueryBuilder<PrdvCalendarEvent, PrdvCalendarEventRef, PrdvCalendarEventQuery, JpaPrdvCalendarEvent> qb = super.queryBuilder(q);
        return qb.whereRefQuerySelector("calendar", q.whereCalendar())
                .whereContainsVal2("repeat.groupId", q.whereGroupIds().getIn())
                // events overlapping the period
                .whereCriteria(q.getTo() == null ? null : qb.tools().whereCompare("a.startDateTime", AppPropertyOperator.LTE, q.getTo()))
                .whereCriteria(q.getFrom() == null ? null : qb.tools().whereCompare("a.endDateTime", AppPropertyOperator.GTE, q.getFrom()));
    }
}
