/*
 * Defines a calendar and event source whose implementers supply findCalendars and findEvents; the
 * two default methods are built only on those. Neither default method caches anything, so each
 * call runs the underlying lookup again.
 */
package net.obnevex.protos.calendars.service.api;

import java.util.List;

import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.core.infra.entity.query.AppInstantPeriod;

public interface PrdvRuntimeCalendarProvider {
    /**
     * Scans only calendars matched by a query with setMine(true) and returns the first whose
     * non-null id equals the argument, despite its name; returns null when none match.
     */
    default PrdvCalendar findCalendarById(String name) {
        for (PrdvCalendar myCalendar : findCalendars(new PrdvCalendarQuery().setMine(true))) {
            if (myCalendar.getId() != null && myCalendar.getId().equals(name)) {
                return myCalendar;
            }
        }
        return null;
    }

    List<PrdvCalendar> findCalendars(PrdvCalendarQuery q);

    List<PrdvCalendarEvent> findEvents(String myCalendar, AppInstantPeriod period);

    /**
     * Counts by fetching the full list; a null list counts as 0.
     */
    default int findEventsCount(String myCalendar, AppInstantPeriod period) {
        List<PrdvCalendarEvent> e = findEvents(myCalendar, period);
        return e == null ? 0 : e.size();
    }
}
