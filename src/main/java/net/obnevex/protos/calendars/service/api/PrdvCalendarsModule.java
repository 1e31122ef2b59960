/*
 * Declares the calendars service contract, covering calendars, calendar types, calendar event
 * types and calendar events, plus operations on user timetables. The four entity groups follow a
 * similar pattern: add and update, remove one by id with a RemoveStrategy, remove many by an id
 * array, lookups by id, name or ref, and query-driven list, ref-list and paginated reads. Most
 * single-item lookups return an NOptional, while the query reads return lists, AppPaginated pages,
 * counts or flags. The timetable methods at the end work on PrdvTimetable and AppIdentityRef
 * values instead of the entity refs.
 */
package net.obnevex.protos.calendars.service.api;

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
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.entity.query.AppInstantPeriod;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;

public interface PrdvCalendarsModule {

    // calendar
    PrdvCalendar addCalendar(PrdvCalendar item);
    PrdvCalendar updateCalendar(PrdvCalendar item);
    /**
     * The single remove takes a RemoveStrategy, while the bulk remove below takes only ids and
     * answers with a Map<String, Boolean> instead of one boolean.
     */
    boolean removeCalendar(String id, RemoveStrategy removeStrategy);
    Map<String, Boolean> removeCalendars(String[] ids);    // PrdvCalendarRef
    /**
     * Ref lookups yield PrdvCalendarRef rather than the full PrdvCalendar, wrapped in NOptional.
     */
    NOptional<PrdvCalendarRef> findCalendarRefByName(String name);
    NOptional<PrdvCalendarRef> findCalendarRefById(String id);    // PrdvCalendar

    NOptional<PrdvCalendar> findCalendarById(String id);

    /**
     * Converts from the ref form back to the full entity, again as an NOptional.
     */
    NOptional<PrdvCalendar> findCalendarByRef(PrdvCalendarRef ref);

    NOptional<PrdvCalendar> findCalendarByName(String name);

    /**
     * These query reads take the same PrdvCalendarQuery and differ only in result shape: refs,
     * entities, or an AppPaginated page.
     */
    List<PrdvCalendarRef> findCalendarRefsByQuery(PrdvCalendarQuery q);

    List<PrdvCalendar> findCalendarsByQuery(PrdvCalendarQuery q);

    AppPaginated<PrdvCalendar> findPaginatedCalendarsByQuery(PrdvCalendarQuery q);

    /**
     * Count, emptiness and existence are separate calls on the same query, so a caller needing
     * only a yes/no answer does not have to fetch a list.
     */
    long countCalendarsByQuery(PrdvCalendarQuery q);

    boolean isEmptyCalendarsByQuery(PrdvCalendarQuery q);

    boolean existsCalendarsByQuery(PrdvCalendarQuery q);

    /**
     * Unlike the other calendar lookups, the result is a bare PrdvCalendar, not an NOptional.
     */
    PrdvCalendar findDefaultCalendar();    // PrdvCalendarType
    PrdvCalendarType addCalendarType(PrdvCalendarType item);
    PrdvCalendarType updateCalendarType(PrdvCalendarType item);
    boolean removeCalendarType(String id, RemoveStrategy removeStrategy);
    Map<String, Boolean> removeCalendarTypes(String[] ids);    // PrdvCalendarTypeRef
    NOptional<PrdvCalendarTypeRef> findCalendarTypeRefByName(String name);
    NOptional<PrdvCalendarTypeRef> findCalendarTypeRefById(String id);    // PrdvCalendarType

    NOptional<PrdvCalendarType> findCalendarTypeById(String id);

    NOptional<PrdvCalendarType> findCalendarTypeByRef(PrdvCalendarTypeRef ref);

    NOptional<PrdvCalendarType> findCalendarTypeByName(String name);

    List<PrdvCalendarTypeRef> findCalendarTypeRefsByQuery(PrdvCalendarTypeQuery q);

    List<PrdvCalendarType> findCalendarTypesByQuery(PrdvCalendarTypeQuery q);

    AppPaginated<PrdvCalendarType> findPaginatedCalendarTypesByQuery(PrdvCalendarTypeQuery q);

    long countCalendarTypesByQuery(PrdvCalendarTypeQuery q);

    boolean isEmptyCalendarTypesByQuery(PrdvCalendarTypeQuery q);

    boolean existsCalendarTypesByQuery(PrdvCalendarTypeQuery q);

    /**
     * Returns an NCreated wrapper around the type found or created for the given name.
     */
    NCreated<PrdvCalendarType> findOrCreateCalendarType(String name);    // PrdvCalendarEventType
    PrdvCalendarEventType addCalendarEventType(PrdvCalendarEventType item);
    PrdvCalendarEventType updateCalendarEventType(PrdvCalendarEventType item);
    boolean removeCalendarEventType(String id, RemoveStrategy removeStrategy);
    Map<String, Boolean> removeCalendarEventTypes(String[] ids);    // PrdvCalendarEventTypeRef
    NOptional<PrdvCalendarEventTypeRef> findCalendarEventTypeRefByName(String name);
    NOptional<PrdvCalendarEventTypeRef> findCalendarEventTypeRefById(String id);    // PrdvCalendarEventType

    NOptional<PrdvCalendarEventType> findCalendarEventTypeById(String id);

    NOptional<PrdvCalendarEventType> findCalendarEventTypeByRef(PrdvCalendarEventTypeRef ref);

    NOptional<PrdvCalendarEventType> findCalendarEventTypeByName(String name);

    List<PrdvCalendarEventTypeRef> findCalendarEventTypeRefsByQuery(PrdvCalendarEventTypeQuery q);

    List<PrdvCalendarEventType> findCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery q);

    AppPaginated<PrdvCalendarEventType> findPaginatedCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery q);

    long countCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery q);

    boolean isEmptyCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery q);

    boolean existsCalendarEventTypesByQuery(PrdvCalendarEventTypeQuery q);

    /**
     * Same find-or-create shape as for calendar types, returning NCreated.
     */
    NCreated<PrdvCalendarEventType> findOrCreateCalendarEventType(String name);    // PrdvCalendarEvent
    PrdvCalendarEvent addCalendarEvent(PrdvCalendarEvent item);
    PrdvCalendarEvent updateCalendarEvent(PrdvCalendarEvent item);
    boolean removeCalendarEvent(String id, RemoveStrategy removeStrategy);
    Map<String, Boolean> removeCalendarEvents(String[] ids);    // PrdvCalendarEventRef
    NOptional<PrdvCalendarEventRef> findCalendarEventRefByName(String name);
    NOptional<PrdvCalendarEventRef> findCalendarEventRefById(String id);    // PrdvCalendarEvent

    NOptional<PrdvCalendarEvent> findCalendarEventById(String id);

    NOptional<PrdvCalendarEvent> findCalendarEventByRef(PrdvCalendarEventRef ref);

    NOptional<PrdvCalendarEvent> findCalendarEventByName(String name);

    List<PrdvCalendarEventRef> findCalendarEventRefsByQuery(PrdvCalendarEventQuery q);

    List<PrdvCalendarEvent> findCalendarEventsByQuery(PrdvCalendarEventQuery q);

    AppPaginated<PrdvCalendarEvent> findPaginatedCalendarEventsByQuery(PrdvCalendarEventQuery q);


    /**
     * Takes a calendar id string and an AppInstantPeriod instead of a query object, and returns a
     * plain list.
     */
    List<PrdvCalendarEvent> findEventsByCalendar(String calendarId, AppInstantPeriod period);

    /**
     * This count and the two reads below take PrdvCalendarEventQuery, the same query type as
     * findCalendarEventsByQuery and findPaginatedCalendarEventsByQuery.
     */
    long countEventsByQuery(PrdvCalendarEventQuery q);

    List<PrdvCalendarEvent> findEventsByQuery(PrdvCalendarEventQuery q);

    AppPaginated<PrdvCalendarEvent> findPaginatedEventsByQuery(PrdvCalendarEventQuery q);

    /**
     * Yields one PrdvTimetable for a user and a scheme, whereas mergeTimetables below takes an
     * explicit list of timetables with a scheme and returns one as well.
     */
    PrdvTimetable findMergedUserPublicTimetable(AppIdentityRef user, String scheme);

    /**
     * The considerMine flag is the only difference in signature from the plain
     * findPlainUserPublicTimetables variant.
     */
    List<PrdvTimetable> findUserPublicTimetables(AppIdentityRef user, boolean considerMine);

    PrdvTimetable mergeTimetables(List<PrdvTimetable> timeTables, String scheme);

    Set<AppIdentityRef> findUsersWithPublicTimetables();

    /**
     * Takes a set of users and returns a set of the same element type, unlike the no-argument form
     * above.
     */
    Set<AppIdentityRef> findUsersWithPublicTimetablesFromUsers(Set<AppIdentityRef> users);

    List<PrdvTimetable> findPlainUserPublicTimetables(AppIdentityRef ref);

    List<PrdvTimetable> findMyWeekCalenders();

    /**
     * Both parameters are plain strings named s and s1.
     */
    List<PrdvTimetable> loadTimetables(String s, String s1);

    /**
     * Reads an FsResource bounded by the from and to instants and reports an Integer result.
     */
    Integer importTimeTable(FsResource resource, Instant from, Instant to);
}
