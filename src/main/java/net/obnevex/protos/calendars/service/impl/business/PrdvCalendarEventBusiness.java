/*
 * Gathers calendar events for a single calendar, or for a query that spans several calendars, and
 * merges the two kinds of source. Calendars with a runtime service get their events from that
 * service and every one is made read-only. Other calendars read stored events from the repository,
 * and the firewall clears the editable flag where UPDATE is denied. findEventsByQuery resolves the
 * matching calendar ids, then walks each calendar's events and applies skip and limit in memory.
 * Counting and pagination both reuse that method.
 */
package net.obnevex.protos.calendars.service.impl.business;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.calendars.dal.api.PrdvCalendarEventRepo;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.calendars.service.impl.entity.PrdvCalendarService;
import net.obnevex.protos.calendars.service.impl.entity.PrdvRuntimeCalendarsService;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.query.AppInstantPeriod;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.impl.security.AppFirewall;

import org.springframework.beans.factory.annotation.Autowired;

@AppBusiness
@ForModule("Calendars")
public class PrdvCalendarEventBusiness {

    @Autowired
    private PrdvCalendarEventRepo calendarEventRepo;
    @Autowired
    private AppSecurityService securityService;

    @Autowired
    private PrdvCalendarService calendarService;
    @Autowired
    private PrdvRuntimeCalendarsService runtimeCalendarsService;

    public List<PrdvCalendarEvent> findEventsByCalendar(String calendar, AppInstantPeriod period) {
        List<PrdvCalendarEvent> all = new ArrayList<>();
        // A blank id is turned into null before the lookup; an unknown calendar yields an empty
        // list, not an error.
        if (NBlankable.isBlank(calendar)) {
            calendar = null;
        }
        NOptional<PrdvCalendar> found = calendarService.findCalendarById(calendar);
        if (found.isPresent()) {
            all.addAll(findEventsByCalendarInstance(found.get(), period));
        }
        return all;
    }

    /**
     * Every matching event is loaded just to count it, and the query's skip and limit apply, so
     * the count is of the trimmed result.
     */
    public long countEventsByQuery(PrdvCalendarEventQuery query) {
        return findEventsByQuery(query).size();
    }

    public List<PrdvCalendarEvent> findEventsByQuery(PrdvCalendarEventQuery query) {
        List<PrdvCalendarEvent> all = new ArrayList<>();
        if (query == null) {
            query = new PrdvCalendarEventQuery();
        }
        long skip = query.getSkip();
        int limit = query.getLimit();
        // A limit of zero or less means no limit.
        boolean hasLimit = limit > 0;
        AppInstantPeriod period = query.getPeriod();
        // The event query's calendar filter is copied onto a calendar query, and each returned ref
        // is then loaded again by id; refs that no longer resolve are skipped.
        List<PrdvCalendarRef> inclusions = calendarService.findCalendarRefsByQuery(
                        new PrdvCalendarQuery()
                                .whereId().copyFrom(query.whereCalendar()).end()
        );
        for (PrdvCalendarRef calendarRef : inclusions) {
            NOptional<PrdvCalendar> optionalCalendar = calendarService.findCalendarById(calendarRef.getId());
            if (optionalCalendar.isPresent()) {
                for (PrdvCalendarEvent event : findEventsByCalendarInstance(optionalCalendar.get(), period)) {
                    // Skip and limit count across calendars, not per calendar. With skip 3, limit
                    // 2, calendar A holding 2 events and B holding 5, both of A's events and B's
                    // first are skipped, B's second and third are added, and the method returns
                    // there.
                    if (skip > 0) {
                        skip--;
                        continue;
                    }
                    all.add(event);
                    if (hasLimit) {
                        limit--;
                        if (limit <= 0) {
                            return all;
                        }
                    }
                }
            }
        }
        return all;
    }

    public AppPaginated<PrdvCalendarEvent> findPaginatedEventsByQuery(PrdvCalendarEventQuery query) {
        AppPaginated<PrdvCalendarEvent> res = new AppPaginated<>();
        // The query must not be null here: unlike findEventsByQuery, this method reads it
        // directly.
        res.setPageIndex(query.getPageIndex());
        res.setPageSize(query.getPageSize());
        res.setItems(findEventsByQuery(query));
        // The total is taken from a second run with page size 0. The query object is changed for
        // that run, and the finally block puts the caller's page size back even if the run throws.
        int old=query.getPageSize();
        try{
            res.setTotalRecords(findEventsByQuery(
                    query.pageSize(0)
            ).size());
        }finally {
            query.pageSize(old);
        }
        return res;
    }

    private List<PrdvCalendarEvent> findEventsByCalendarInstance(PrdvCalendar cal, AppInstantPeriod period) {
        // incomplete periods fall back to a 52-week window
        if (period == null || period.getFrom() == null || period.getTo() == null) {
            period = AppInstantPeriod.weekWindow(52);
        }
        List<PrdvCalendarEvent> all = new ArrayList<>();
        // Runtime events are never editable, whatever the runtime service set; a null list from
        // the service counts as no events.
        if (!NBlankable.isBlank(cal.getRuntimeService())) {
            List<PrdvCalendarEvent> runtimeEvents = runtimeCalendarsService.findRuntimeEvents(cal.getRuntimeService(), cal.getId(), period);
            if (runtimeEvents != null) {
                for (PrdvCalendarEvent e : runtimeEvents) {
                    e.setEditable(false);
                    all.add(e);
                }
            }
        } else {
            // Stored events are filtered by this calendar and by the resolved period bounds.
            List<PrdvCalendarEvent> events = calendarEventRepo.findByQuery(
                    new PrdvCalendarEventQuery()
                            .whereCalendar().includeLast(cal.toRef())
                            .from(period.getFrom())
                            .to(period.getTo())
            );

            AppFirewall firewall = AppFirewall.of();
            for (PrdvCalendarEvent evt : events) {
                // Only events already marked editable are checked, so the firewall can only remove
                // editability, never grant it.
                if (evt.isEditable()) {
                    if (!firewall.isActionAllowed(evt, AppUserPermissionType.UPDATE)) {
                        evt.setEditable(false);
                    }
                }

                all.add(evt);
            }
        }
        return all;
    }
}
