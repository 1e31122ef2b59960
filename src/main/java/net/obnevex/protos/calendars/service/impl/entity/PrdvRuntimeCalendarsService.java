/*
 * Collects runtime calendars and their events from the PrdvRuntimeCalendarProvider beans, held in
 * a map keyed by bean name. Lookups by provider name use that key, while lookups by id and by
 * query walk every provider in the map's iteration order. With no providers present, each method
 * returns an empty, zero or null result instead of failing.
 */
package net.obnevex.protos.calendars.service.impl.entity;

import jakarta.annotation.PostConstruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.service.api.PrdvRuntimeCalendarProvider;
import net.obnevex.protos.core.infra.entity.query.AppInstantPeriod;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PrdvRuntimeCalendarsService {

    /**
     * With required = false Spring leaves this null when no provider bean exists, so every method
     * checks it before use.
     */
    @Autowired(required = false)
    private Map<String, PrdvRuntimeCalendarProvider> calendarEventProviders;


    @PostConstruct
    private void onStart() {
    }

    public PrdvRuntimeCalendarProvider getRuntimeCalendarProvider(String name) {
        if (calendarEventProviders != null) {
            return calendarEventProviders.get(name);
        }
        return null;
    }

    public NOptional<PrdvCalendar> findRuntimeCalendarById(String nameOrId) {
        if (calendarEventProviders != null) {
            // The first provider that returns a non-null calendar wins, so two providers sharing
            // an id resolve by map order.
            for (PrdvRuntimeCalendarProvider srv : calendarEventProviders.values()) {
                PrdvCalendar calendar = srv.findCalendarById(nameOrId);
                if (calendar != null) {
                    return NOptional.of(calendar);
                }
            }
        }
        return NOptional.ofEmpty(AppErrMsg.notFoundById("calendar", nameOrId));
    }

    /**
     * An unknown provider name gives 0 here, but findRuntimeEvents gives null, not an empty list,
     * in the same case.
     */
    public long findRuntimeEventsCount(String providerName, String calendarId, AppInstantPeriod period) {
        PrdvRuntimeCalendarProvider provider = getRuntimeCalendarProvider(providerName);
        if (provider != null) {
            return provider.findEventsCount(calendarId, period);
        }
        return 0;
    }

    public List<PrdvCalendarEvent> findRuntimeEvents(String providerName, String calendarId, AppInstantPeriod period) {
        PrdvRuntimeCalendarProvider provider = getRuntimeCalendarProvider(providerName);
        if (provider != null) {
            return provider.findEvents(calendarId, period);
        }
        return null;
    }

    public List<PrdvCalendar> findRuntimeCalendars(PrdvCalendarQuery query) {
        List<PrdvCalendar> all = new ArrayList<>();
        if (calendarEventProviders != null) {
            // Results from all providers are concatenated without removing duplicates. Null
            // entries and calendars with a blank id are skipped, so callers that key results by id
            // never get a null or blank key.
            for (PrdvRuntimeCalendarProvider p : calendarEventProviders.values()) {
                List<PrdvCalendar> calendars = p.findCalendars(query);
                if (calendars != null) {
                    for (PrdvCalendar cl : calendars) {
                        if (cl != null && !NBlankable.isBlank(cl.getId())) {
                            all.add(cl);
                        }
                    }
                }
            }
        }
        return all;
    }
}
