/*
 * Validates, fills in defaults and derives instants for calendar events before they are added or
 * updated, then keeps the stored occurrences of a repeating event in step with it afterwards. The
 * before-phase hook assigns a repeat group id, and the after-phase and removal hooks use that id
 * to find every sibling occurrence through the repository. On update, the previous value's
 * occurrences are compared with freshly inflated ones by start date, so only dates that appear or
 * disappear are deleted or added.
 */
package net.obnevex.protos.calendars.service.impl.interceptor;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.calendars.dal.api.PrdvCalendarEventRepo;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventQuery;
import net.obnevex.protos.calendars.service.impl.business.PrdvCalendarBusiness;
import net.obnevex.protos.calendars.service.impl.entity.PrdvCalendarService;
import net.obnevex.protos.calendars.service.impl.util.PrdvCalendarEventInflator;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.entity.query.AppInstantPeriod;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AppAssert;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The class-level annotation names the module and the entity type, and each method's annotation
 * selects the lifecycle phases it handles.
 */
@AppEntityInterceptor(module = "Calendars", types = PrdvCalendarEvent.class)
@Component
public class PrdvCalendarEventInterceptor {

    @Autowired
    private PrdvCalendarService calendarService;

    @Autowired
    private PrdvCalendarEventRepo calendarEventRepo;

    /**
     * Used here only to supply a default calendar reference when an event has none.
     */
    @Autowired
    private PrdvCalendarBusiness appCalendarBusiness;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        PrdvCalendarEvent calendarEvent = (PrdvCalendarEvent) event.getUserValue();
        AppPrincipal principal = AppPrincipal.of();
        NAssert.requireNamedNonNull(calendarEvent.getStartDate(), "startDate");
        NAssert.requireNamedNonNull(calendarEvent.getEndDate(), "endDate");
        NAssert.requireNamedNonNull(calendarEvent.getStartTime(), "startTime");
        NAssert.requireNamedNonNull(calendarEvent.getEndTime(), "endTime");
        // The time pair is checked on its own, independently of the dates, and the dates are then
        // checked as a separate pair.
        AppAssert.invalidPrecedence(calendarEvent.getStartTime(), calendarEvent.getEndTime(), "startTime", "endTime");
        AppAssert.invalidPrecedence(calendarEvent.getStartDate(), calendarEvent.getEndDate(), "startDate", "endDate");

        if (calendarEvent.getCalendar() == null) {
            calendarEvent.setCalendar(appCalendarBusiness.findDefaultCalendar().toRef());
        }
        // Blank names are replaced with the literal placeholder text shown, so a stored event
        // always has some name.
        if (NBlankable.isBlank(calendarEvent.getName())) {
            calendarEvent.setName("TODO");
        }
        if (calendarEvent.getPermissions() == null) {
            calendarEvent.setPermissions(new AppPermissionsInfo());
        }
        // The owner is set only when missing, so an update keeps the original owner rather than
        // taking the current principal.
        if (calendarEvent.getPermissions().getOwner() == null) {
            calendarEvent.getPermissions().setOwner(principal.getUser());
        }
        //we compute the event datetimes
        calendarEvent.setStartDateTime(
                calendarEvent.getStartDate().atStartOfDay()
                        .atZone(ZoneId.systemDefault())
                        .with(calendarEvent.getStartTime())
                        .toInstant()
        );
        // Both instants use the JVM default zone, so the stored start and end depend on the
        // server's zone setting.
        calendarEvent.setEndDateTime(
                calendarEvent.getEndDate().atTime(
                                calendarEvent.getEndTime()
                        )
                        .atZone(ZoneId.systemDefault())
                        .toInstant()
        );
        // A group id is generated once, only for repeating events that lack one; an update keeps
        // the existing id, which the after-phase and removal hooks query by.
        if (calendarEvent.getRepeat() != null && calendarEvent.getRepeat().getGroupId() == null) {
            if (calendarEvent.getRepeat().isRepeat()) {
                calendarEvent.getRepeat().setGroupId(UUID.randomUUID().toString());
            }
        }
    }

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.AFTER_ADD, AppEntityInterceptorPhase.AFTER_UPDATE})
    public void onAfterAddOrUpdate(AppInterceptorEvent event) {
        PrdvCalendarEvent calendarEvent = (PrdvCalendarEvent) event.getUserValue();
        // The previous value is read to find the occurrences stored under the old repeat settings
        // before the change.
        PrdvCalendarEvent previousEvent = (PrdvCalendarEvent) event.getPreviousValue();
        List<PrdvCalendarEvent> oldEvents = new ArrayList<>();
        // When the previous event did not repeat, oldEvents stays empty, so every inflated
        // occurrence is treated as new.
        if (previousEvent != null && previousEvent.getRepeat() != null && previousEvent.getRepeat().isRepeat()) {
            oldEvents = calendarEventRepo.findByQuery(new PrdvCalendarEventQuery()
                    .whereGroupIds().include(previousEvent.getRepeat().getGroupId()).end());
        }
        if (calendarEvent.getRepeat() != null && calendarEvent.getRepeat().isRepeat()) {
            AppInstantPeriod inflatePeriod = new AppInstantPeriod(calendarEvent.getStartDateTime(), calendarEvent.getEndDateTime());
            // The inflator is given only the event's own start-to-end instant span as its period.
            List<PrdvCalendarEvent> newEvents = new PrdvCalendarEventInflator(calendarEvent).inflateEvent(inflatePeriod);
            Map<LocalDate, List<PrdvCalendarEvent>> oldEventsMap = toMap(oldEvents);
            Map<LocalDate, List<PrdvCalendarEvent>> newEventsMap = toMap(newEvents);

            // Separate copies are built so that removing keys from removeMe and addMe does not
            // affect the maps being iterated.
            Map<LocalDate, List<PrdvCalendarEvent>> removeMe = toMap(oldEvents);
            Map<LocalDate, List<PrdvCalendarEvent>> addMe = toMap(newEvents);

            // Dates present in both sets are dropped from both sides and left untouched. For
            // example, old occurrences on 1, 2 and 3 Jan and new ones on 2, 3 and 4 Jan delete 1
            // Jan and add 4 Jan. An occurrence whose start date already existed is not replaced,
            // even if its other fields differ.
            for (Map.Entry<LocalDate, List<PrdvCalendarEvent>> e : newEventsMap.entrySet()) {
                removeMe.remove(e.getKey());
            }
            for (Map.Entry<LocalDate, List<PrdvCalendarEvent>> e : oldEventsMap.entrySet()) {
                addMe.remove(e.getKey());
            }

            calendarEventRepo.deleteAllByIds(toList(removeMe).stream().map(AppMinimalEntity::getId).collect(Collectors.toList()));
            calendarEventRepo.addAll(toList(addMe));

            System.out.println("JENYY = " + event.getUserValue());
            for (PrdvCalendarEvent evt : toList(removeMe)) {
                System.out.println("    NE77I " + evt);
            }
            for (PrdvCalendarEvent evt : toList(addMe)) {
                System.out.println("    ZIIID " + evt);
            }
        } else {
            // If the event no longer repeats, every occurrence found under the previous group id
            // is deleted.
            calendarEventRepo.deleteAllByIds(oldEvents.stream().map(AppMinimalEntity::getId).collect(Collectors.toList()));
        }

    }

    @AppEntityInterceptor(phases = AppEntityInterceptorPhase.AFTER_SOFT_REMOVE)
    public void onAfterSoftRemove(AppInterceptorEvent event) {
        // The previous value is used because it still carries the repeat group id of the removed
        // event.
        PrdvCalendarEvent calendarEvent = (PrdvCalendarEvent) event.getPreviousValue();
        if (calendarEvent.getRepeat() != null && calendarEvent.getRepeat().getGroupId() != null) {
            // Deletes every stored event sharing the group id; events with no repeat info or no
            // group id trigger nothing.
            calendarEventRepo.deleteAllByIds(calendarEventRepo.findByQuery(new PrdvCalendarEventQuery()
                            .whereGroupIds().include(calendarEvent.getRepeat().getGroupId()).end()).stream()
                    .map(AppMinimalEntity::getId).collect(Collectors.toList()));
        }
    }

    /**
     * Applies the same group-wide deletion as the soft-removal hook, for hard removal.
     */
    @AppEntityInterceptor(phases = AppEntityInterceptorPhase.AFTER_HARD_REMOVE)
    public void onAfterRemove(AppInterceptorEvent event) {
        PrdvCalendarEvent calendarEvent = (PrdvCalendarEvent) event.getPreviousValue();
        if (calendarEvent.getRepeat() != null && calendarEvent.getRepeat().getGroupId() != null) {
            calendarEventRepo.deleteAllByIds(calendarEventRepo.findByQuery(new PrdvCalendarEventQuery()
                            .whereGroupIds().include(calendarEvent.getRepeat().getGroupId()).end()).stream()
                    .map(AppMinimalEntity::getId).collect(Collectors.toList()));
        }
    }

    /**
     * Flattens the grouped lists; the order follows HashMap iteration and is not defined.
     */
    private List<PrdvCalendarEvent> toList(Map<LocalDate, List<PrdvCalendarEvent>> events) {
        List<PrdvCalendarEvent> r = new ArrayList<>();
        for (List<PrdvCalendarEvent> value : events.values()) {
            r.addAll(value);
        }
        return r;
    }

    /**
     * Groups by start date only, so several events starting on the same day share one list and are
     * added or removed together.
     */
    private Map<LocalDate, List<PrdvCalendarEvent>> toMap(List<PrdvCalendarEvent> events) {
        Map<LocalDate, List<PrdvCalendarEvent>> m = new HashMap<>();
        for (PrdvCalendarEvent event : events) {
            List<PrdvCalendarEvent> r = m.computeIfAbsent(event.getStartDate(), k -> new ArrayList<>());
            r.add(event);
        }
        return m;
    }

}
