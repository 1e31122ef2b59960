/*
 * Exposes the calendar module's operations as one entry point by forwarding each call to one of
 * seven Spring-injected collaborators. Calendars, calendar types, event types and events each go
 * to their own entity service, while event searches by calendar and period, timetables and the
 * default calendar go to three business classes. Every method passes its arguments on unchanged
 * and returns the collaborator's result as is, with no checks, caching or state of its own. The
 * collaborators are the only state, and Spring must set them before any method is called.
 */
package net.obnevex.protos.calendars.service.impl;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.calendars.infra.entity.PrdvTimetable;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventTypeQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarTypeQuery;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.calendars.service.api.PrdvCalendarsModule;
import net.obnevex.protos.calendars.service.impl.business.PrdvCalendarBusiness;
import net.obnevex.protos.calendars.service.impl.business.PrdvCalendarEventBusiness;
import net.obnevex.protos.calendars.service.impl.business.PrdvTimetableBusiness;
import net.obnevex.protos.calendars.service.impl.entity.PrdvCalendarEventService;
import net.obnevex.protos.calendars.service.impl.entity.PrdvCalendarEventTypeService;
import net.obnevex.protos.calendars.service.impl.entity.PrdvCalendarService;
import net.obnevex.protos.calendars.service.impl.entity.PrdvCalendarTypeService;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.entity.query.AppInstantPeriod;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The annotation gives this module the name "Calendars", the MAIN module type and three other
 * module names as dependencies. Whatever reads these values matches on the literal strings, so
 * renaming a module here may need a matching change there.
 */
@AppModule(
        name = "Calendars", moduleType = AppModuleType.MAIN,
        dependencies = {"Institutions", "Identities", "Locations"}
)
@PulledUp
public class PrdvCalendarsModuleImpl implements PrdvCalendarsModule {
    // Spring sets these by field injection after construction, so an instance built with new
    // outside the container keeps them null, and every method then throws NullPointerException.
    @Autowired private PrdvCalendarService calendarService;
    @Autowired private PrdvCalendarTypeService calendarTypeService;
    @Autowired private PrdvCalendarEventTypeService eventTypeService;
    @Autowired private PrdvCalendarEventService eventService;
    // The three business collaborators sit beside the four entity services. Some operations that
    // look alike are routed to a business class, so check which field a method uses before
    // changing it.
    @Autowired private PrdvCalendarEventBusiness calendarEventBusiness;
    @Autowired private PrdvTimetableBusiness timetableBusiness;
    // Only findDefaultCalendar uses this field.
    @Autowired private PrdvCalendarBusiness appCalendarBusiness;


    // Each method here delegates in one line and adds no null check, validation or exception
    // handling. Whatever the service returns or throws reaches the caller unchanged, so any rule
    // about null or missing input is enforced in calendarService, not here.
    @Override public PrdvCalendar addCalendar(PrdvCalendar value) { return calendarService.addCalendar(value); }
    @Override public PrdvCalendar updateCalendar(PrdvCalendar value) { return calendarService.updateCalendar(value); }
    // The single remove passes the caller's RemoveStrategy through, but the batch remove below
    // takes no strategy. Batch deletion therefore uses whatever behaviour calendarService applies
    // on its own.
    @Override public boolean removeCalendar(String id, RemoveStrategy removeStrategy) { return calendarService.removeCalendar(id, removeStrategy); }
    // The map comes straight from calendarService and is not built or checked here.
    public Map<String, Boolean> removeCalendars(String[] ids) { return calendarService.removeCalendars(ids); }
    // The NOptional is returned without unwrapping, so callers decide how to handle an empty
    // result.
    public NOptional<PrdvCalendarRef> findCalendarRefByName(String name) { return calendarService.findCalendarRefByName(name); }
    public NOptional<PrdvCalendarRef> findCalendarRefById(String id) { return calendarService.findCalendarRefById(id); }
    public NOptional<PrdvCalendar> findCalendarById(String id) { return calendarService.findCalendarById(id); }
    public NOptional<PrdvCalendar> findCalendarByRef(PrdvCalendarRef ref) { return calendarService.findCalendarByRef(ref); }
    // The parameter is called nameOrId but goes to the by-name lookup. Any matching on ids happens
    // inside calendarService, if at all.
    public NOptional<PrdvCalendar> findCalendarByName(String nameOrId) { return calendarService.findCalendarByName(nameOrId); }
    public List<PrdvCalendarRef> findCalendarRefsByQuery(PrdvCalendarQuery query) { return calendarService.findCalendarRefsByQuery(query); }
    public long countCalendarsByQuery(PrdvCalendarQuery query) { return calendarService.countCalendarsByQuery(query); }
    // existsCalendarsByQuery and isEmptyCalendarsByQuery are two separate service calls. Neither
    // is computed here as the negation of the other, so they stay consistent only if the service
    // keeps them so.
    public boolean existsCalendarsByQuery(PrdvCalendarQuery query) { return calendarService.existsCalendarsByQuery(query); }
    @Override public boolean isEmptyCalendarsByQuery(PrdvCalendarQuery query) { return calendarService.isEmptyCalendarsByQuery(query); }
    @Override public List<PrdvCalendar> findCalendarsByQuery(PrdvCalendarQuery query) { return calendarService.findCalendarsByQuery(query); }
    // The same query object can go to the list, ref-list, count and paginated variants, and each
    // runs its own service call.
    public AppPaginated<PrdvCalendar> findPaginatedCalendarsByQuery(PrdvCalendarQuery query) { return calendarService.findPaginatedCalendarsByQuery(query); }

    // Calendar types follow the same forwarding shape as calendars, with calendarTypeService as
    // the only target.
    public PrdvCalendarType addCalendarType(PrdvCalendarType value) { return calendarTypeService.addCalendarType(value); }
    public PrdvCalendarType updateCalendarType(PrdvCalendarType value) { return calendarTypeService.updateCalendarType(value); }
    @Override public boolean removeCalendarType(String id, RemoveStrategy removeStrategy) { return calendarTypeService.removeCalendarType(id, removeStrategy); }
    public Map<String, Boolean> removeCalendarTypes(String[] ids) { return calendarTypeService.removeCalendarTypes(ids); }
    public NOptional<PrdvCalendarTypeRef> findCalendarTypeRefByName(String name) { return calendarTypeService.findCalendarTypeRefByName(name); }
    public NOptional<PrdvCalendarTypeRef> findCalendarTypeRefById(String id) { return calendarTypeService.findCalendarTypeRefById(id); }
    public NOptional<PrdvCalendarType> findCalendarTypeById(String id) { return calendarTypeService.findCalendarTypeById(id); }
    public NOptional<PrdvCalendarType> findCalendarTypeByRef(PrdvCalendarTypeRef ref) { return calendarTypeService.findCalendarTypeByRef(ref); }
    public NOptional<PrdvCalendarType> findCalendarTypeByName(String name) { return calendarTypeService.findCalendarTypeByName(name); }
    public List<PrdvCalendarTypeRef> findCalendarTypeRefsByQuery(PrdvCalendarTypeQuery query) { return calendarTypeService.findCalendarTypeRefsByQuery(query); }
    @Override public List<PrdvCalendarType> findCalendarTypesByQuery(PrdvCalendarTypeQuery query) { return calendarTypeService.findCalendarTypesByQuery(query); }
    public AppPaginated<PrdvCalendarType> findPaginatedCalendarTypesByQuery(PrdvCalendarTypeQuery query) { return calendarTypeService.findPaginatedCalendarTypesByQuery(query); }
    public long countCalendarTypesByQuery(PrdvCalendarTypeQuery query) { return calendarTypeService.countCalendarTypesByQuery(query); }
    @Override public boolean isEmptyCalendarTypesByQuery(PrdvCalendarTypeQuery query) { return calendarTypeService.isEmptyCalendarTypesByQuery(query); }
    public boolean existsCalendarTypesByQuery(PrdvCalendarTypeQuery query) { return calendarTypeService.existsCalendarTypesByQuery(query); }
    // The raw idOrName string is forwarded, and the NCreated wrapper is returned unchanged. Any
    // decision to find or to create belongs to calendarTypeService.
    @Override public NCreated<PrdvCalendarType> findOrCreateCalendarType(String idOrName) { return calendarTypeService.findOrCreateCalendarType(idOrName); }

    // Event types mirror the calendar-type block and delegate only to eventTypeService.
    public PrdvCalendarEventType addCalendarEventType(PrdvCalendarEventType value) { return eventTypeService.addCalendarEventType(value); }
    public PrdvCalendarEventType updateCalendarEventType(PrdvCalendarEventType value) { return eventTypeService.updateCalendarEventType(value); }
    @Override public boolean removeCalendarEventType(String id, RemoveStrategy removeStrategy) { return eventTypeService.removeCalendarEventType(id, removeStrategy); }
    public Map<String, Boolean> removeCalendarEventTypes(String[] ids) { return eventTypeService.removeCalendarEventTypes(ids); }
    public NOptional<PrdvCalendarEventTypeRef> findCalendarEventTypeRefByName(String name) { return eventTypeService.findCalendarEventTypeRefByName(name); }
    public NOptional<PrdvCalendarEventTypeRef> findCalendarEventTypeRefById(String id) { return eventTypeService.findCalendarEventTypeRefById(id); }
    public NOptional<PrdvCalendarEventType> findCalendarEventTypeById(String id) { return eventTypeService.findCalendarEventTypeById(id); }
    public NOptional<PrdvCalendarEventType> findCalendarEventTypeByRef(PrdvCalendarEventTypeRef ref) { return eventTypeService.findCalendarEventTypeByRef(ref); }
    public NOptional<PrdvCalendarEventType> findCalendarEventTypeByName(String name) { return eventTypeService.findCalendarEventTypeByName(name); }
    public List<PrdvCalendarEventTypeRef> findCalendarEventTypeRefsByQuery(PrdvCalendarEventTypeQuery query) { return eventTypeService.findCalendarEventTypeRefsByQuery(query); }
    @Override public List<PrdvCalendarEventType> findCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) { return eventTypeService.findCalendarEventTypesByQuery(query); }
    public AppPaginated<PrdvCalendarEventType> findPaginatedCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) { return eventTypeService.findPaginatedCalendarEventTypesByQuery(query); }
    public long countCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) { return eventTypeService.countCalendarEventTypesByQuery(query); }
    @Override public boolean isEmptyCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) { return eventTypeService.isEmptyCalendarEventTypesByQuery(query); }
    public boolean existsCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery query) { return eventTypeService.existsCalendarEventTypesByQuery(query); }
    // This is the same find-or-create delegation as for calendar types, here against the
    // event-type service.
    @Override public NCreated<PrdvCalendarEventType> findOrCreateCalendarEventType(String idOrName) { return eventTypeService.findOrCreateCalendarEventType(idOrName); }

    // Unlike calendars and types, this block has no count, exists or isEmpty operation on
    // eventService. Counting events goes through calendarEventBusiness further down.
    public PrdvCalendarEvent addCalendarEvent(PrdvCalendarEvent value) { return eventService.addCalendarEvent(value); }
    public PrdvCalendarEvent updateCalendarEvent(PrdvCalendarEvent value) { return eventService.updateCalendarEvent(value); }
    public boolean removeCalendarEvent(String id, RemoveStrategy removeStrategy) { return eventService.removeCalendarEvent(id, removeStrategy); }
    public Map<String, Boolean> removeCalendarEvents(String[] ids) { return eventService.removeCalendarEvents(ids); }
    public NOptional<PrdvCalendarEventRef> findCalendarEventRefByName(String name) { return eventService.findCalendarEventRefByName(name); }
    public NOptional<PrdvCalendarEventRef> findCalendarEventRefById(String id) { return eventService.findCalendarEventRefById(id); }
    public NOptional<PrdvCalendarEvent> findCalendarEventById(String id) { return eventService.findCalendarEventById(id); }
    public NOptional<PrdvCalendarEvent> findCalendarEventByRef(PrdvCalendarEventRef ref) { return eventService.findCalendarEventByRef(ref); }
    public NOptional<PrdvCalendarEvent> findCalendarEventByName(String name) { return eventService.findCalendarEventByName(name); }
    public List<PrdvCalendarEventRef> findCalendarEventRefsByQuery(PrdvCalendarEventQuery query) { return eventService.findCalendarEventRefsByQuery(query); }
    // findCalendarEventsByQuery goes to eventService, while findEventsByQuery below takes the same
    // query type but goes to calendarEventBusiness. Changing one route leaves the other as it was.
    public List<PrdvCalendarEvent> findCalendarEventsByQuery(PrdvCalendarEventQuery query) { return eventService.findCalendarEventsByQuery(query); }
    public AppPaginated<PrdvCalendarEvent> findPaginatedCalendarEventsByQuery(PrdvCalendarEventQuery query) { return eventService.findPaginatedCalendarEventsByQuery(query); }

    // The calendar is passed as a plain String and the period as an AppInstantPeriod, both
    // forwarded untouched. How the calendar string is resolved and how the period bounds apply is
    // left to calendarEventBusiness.
    public List<PrdvCalendarEvent> findEventsByCalendar(String calendar, AppInstantPeriod period) { return calendarEventBusiness.findEventsByCalendar(calendar, period); }

    // These three event-query methods form a second path that runs alongside the entity-service
    // path above. The business class answers count, list and paginated requests here.
    public long countEventsByQuery(PrdvCalendarEventQuery query) { return calendarEventBusiness.countEventsByQuery(query); }
    public List<PrdvCalendarEvent> findEventsByQuery(PrdvCalendarEventQuery query) { return calendarEventBusiness.findEventsByQuery(query); }
    public AppPaginated<PrdvCalendarEvent> findPaginatedEventsByQuery(PrdvCalendarEventQuery query) { return calendarEventBusiness.findPaginatedEventsByQuery(query); }



    // The user ref and newName go unchanged to timetableBusiness, which builds the single
    // timetable returned.
    public PrdvTimetable findMergedUserPublicTimetable(AppIdentityRef user, String newName) { return timetableBusiness.findMergedUserPublicTimetable(user, newName); }
    // The merge flag is forwarded as given, so the shape of the returned list for true or false is
    // set by timetableBusiness.
    public List<PrdvTimetable> findUserPublicTimetables(AppIdentityRef user, boolean merge) { return timetableBusiness.findUserPublicTimetables(user, merge); }
    // The plannings list is handed over as is, with no empty or null check in this class.
    public PrdvTimetable mergeTimetables(List<PrdvTimetable> plannings, String newName) { return timetableBusiness.mergeTimetables(plannings, newName); }
    public Set<AppIdentityRef> findUsersWithPublicTimetables() { return timetableBusiness.findUsersWithPublicTimetables(); }
    // The caller's set is forwarded, and the returned set comes straight from the business class.
    public Set<AppIdentityRef> findUsersWithPublicTimetablesFromUsers(Set<AppIdentityRef> userIds) { return timetableBusiness.findUsersWithPublicTimetablesFromUsers(userIds); }
    public List<PrdvTimetable> findPlainUserPublicTimetables(AppIdentityRef user) { return timetableBusiness.findPlainUserPublicTimetables(user); }
    // This method takes no user argument, so any choice of whose timetables to return is made
    // inside timetableBusiness.
    public List<PrdvTimetable> findMyWeekCalenders() { return timetableBusiness.findMyWeekCalenders(); }
    // Both type and key are free-form strings that are passed through without parsing.
    public List<PrdvTimetable> loadTimetables(String type, String key) { return timetableBusiness.loadTimetables(type, key); }
    // from and to are forwarded without checking their order. The boxed Integer is returned as
    // received, so assigning it to an int would throw if the business class returned null.
    public Integer importTimeTable(FsResource file, Instant from, Instant to) { return timetableBusiness.importTimeTable(file, from, to); }



    // Unlike the find methods above, this returns a bare PrdvCalendar rather than an NOptional,
    // exactly as appCalendarBusiness supplies it.
    public PrdvCalendar findDefaultCalendar() { return appCalendarBusiness.findDefaultCalendar(); }


}
