package net.obnevex.protos.calendars.infra.query;

import java.time.Instant;

import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppInstantPeriod;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("Calendars")
@Generated
@GeneratorKeep
public class PrdvCalendarEventQuery extends AppEntityQuery<PrdvCalendarEventQuery, PrdvCalendarEventRef> {

    private AppRefQuerySelector<PrdvCalendarRef, PrdvCalendarEventQuery> calendar = new AppRefQuerySelector<PrdvCalendarRef, PrdvCalendarEventQuery>(PrdvCalendarRef.class, this);
    private AppQuerySelector<String, PrdvCalendarEventQuery> groupId = new AppQuerySelector<String, PrdvCalendarEventQuery>(String.class, this);
    private Instant from;
    private Instant to;

    public PrdvCalendarEventQuery() {
        super(PrdvCalendarEventRef.class);
    }

    public PrdvCalendarEventQuery(PrdvCalendarEventQueryData data) {
        super(PrdvCalendarEventRef.class, data);
        calendar.copyFrom(data.getCalendar());
        fillSelectorOfStrings(groupId, data.getGroupId());
        from = data.getFrom();
        to = data.getTo();
    }

    public AppQuerySelector<String, PrdvCalendarEventQuery> whereGroupIds() {
        return groupId;
    }

    public PrdvCalendarEventQuery setFrom(Instant from) {
        this.from = from;
        return this;
    }

    public PrdvCalendarEventQuery setTo(Instant to) {
        this.to = to;
        return this;
    }

    public AppQuerySelector<PrdvCalendarRef, PrdvCalendarEventQuery> whereCalendar() {
        return calendar;
    }

    public Instant getFrom() {
        return from;
    }

    public PrdvCalendarEventQuery from(Instant from) {
        this.from = from;
        return this;
    }

    public Instant getTo() {
        return to;
    }

    public PrdvCalendarEventQuery to(Instant to) {
        this.to = to;
        return this;
    }

    public PrdvCalendarEventQuery wherePeriod(AppInstantPeriod period) {
        if (period == null) {
            from(null);
            to(null);
        } else {
            from(period.getFrom());
            to(period.getTo());
        }
        return this;
    }

    public AppInstantPeriod getPeriod() {
        return new AppInstantPeriod(from, to);
    }
}
