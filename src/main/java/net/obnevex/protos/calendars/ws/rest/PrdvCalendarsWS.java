package net.obnevex.protos.calendars.ws.rest;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendar;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEvent;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarEventType;
import net.obnevex.protos.calendars.infra.entity.PrdvCalendarType;
import net.obnevex.protos.calendars.infra.entity.PrdvTimetable;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventQueryData;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventTypeQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarEventTypeQueryData;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarQueryData;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarTypeQuery;
import net.obnevex.protos.calendars.infra.query.PrdvCalendarTypeQueryData;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarEventTypeRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarRef;
import net.obnevex.protos.calendars.infra.ref.PrdvCalendarTypeRef;
import net.obnevex.protos.calendars.service.api.PrdvCalendarsModule;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.entity.query.AppInstantPeriod;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.core.ws.util.MultipartFsResource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@TypeScriptService(value = "Calendars")
@TypeScriptAuthorized
@RequestMapping(value = {"/calendars"})
@AppModuleWS(value = PrdvCalendarsModule.class)

@Generated
public class PrdvCalendarsWS extends AppModuleWSBase {

  @Autowired
    private PrdvCalendarsModule calendars;

    public PrdvCalendarsWS() {

        super("Calendars");
    }

        
  //-  calendar  ~Calendar//
    //addCalendar
    @PostMapping(value = {"calendar"})
    public ResponseEntity<PrdvCalendar> addCalendar(@RequestBody PrdvCalendar value) {
        return created(()->calendars.addCalendar(value));
}
    //updateCalendar
    @PutMapping(value = {"calendar"})
    public ResponseEntity<PrdvCalendar> updateCalendar(@RequestBody PrdvCalendar value) {
        return updated(()->calendars.updateCalendar(value));
}
    //removeCalendar
    @DeleteMapping(value = {"calendar/{id}/{removeStrategy}"})
    public ResponseEntity<Boolean> removeCalendar(@PathVariable(value = "id") String id, @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(()->calendars.removeCalendar(id, removeStrategy));
}
    //removeCalendars
    @DeleteMapping(value = {"calendars"})
    public ResponseEntity<java.util.Map<String,Boolean>> removeCalendars(@RequestBody String[] ids) {
        return removed(()->calendars.removeCalendars(ids));
}
    //findCalendarRefByName
    @GetMapping(value = {"calendar-ref/name/{name}"})
    public ResponseEntity<PrdvCalendarRef> findCalendarRefByName(@PathVariable(value = "name") String name) {
        return foundOptional(()->calendars.findCalendarRefByName(name));
}
    //findCalendarRefById
    @GetMapping(value = {"calendar/id-ref/{id}"})
    public ResponseEntity<PrdvCalendarRef> findCalendarRefById(@PathVariable(value = "id") String id) {
        return foundOptional(()->calendars.findCalendarRefById(id));
}
    //findCalendarById
    @GetMapping(value = {"calendar/id/{id}"})
    public ResponseEntity<PrdvCalendar> findCalendarById(@PathVariable(value = "id") String id) {
        return foundOptional(()->calendars.findCalendarById(id));
}
    //findCalendarByName
    @GetMapping(value = {"calendar/name/{nameOrId}"})
    public ResponseEntity<PrdvCalendar> findCalendarByName(@PathVariable(value = "nameOrId") String nameOrId) {
        return foundOptional(()->calendars.findCalendarByName(nameOrId));
}
    //findCalendarRefsByQuery
    @PostMapping(value = {"calendar/find-refs"})
    public ResponseEntity<java.util.List<PrdvCalendarRef>> findCalendarRefsByQuery(@RequestBody PrdvCalendarQueryData query) {
        return foundList(()->calendars.findCalendarRefsByQuery(validateQuery(query, PrdvCalendarQueryData::new, PrdvCalendarQuery::new)));
}
    //findCalendarsByQuery
    @PostMapping(value = {"calendar/find"})
    public ResponseEntity<java.util.List<PrdvCalendar>> findCalendarsByQuery(@RequestBody PrdvCalendarQueryData query) {
        return foundList(()->calendars.findCalendarsByQuery(validateQuery(query, PrdvCalendarQueryData::new, PrdvCalendarQuery::new)));
}
    //findPaginatedCalendarsByQuery
    @PostMapping(value = {"calendar/find/paginated"})
    public ResponseEntity<AppPaginated<PrdvCalendar>> findPaginatedCalendarsByQuery(@RequestBody PrdvCalendarQueryData query) {
        return found(()->calendars.findPaginatedCalendarsByQuery(validateQuery(query, PrdvCalendarQueryData::new, PrdvCalendarQuery::new)));
}
    //findDefaultCalendar
    @GetMapping(value = {"default-calendar"})
    public ResponseEntity<PrdvCalendar> findDefaultCalendar() {
        return foundOne(()->calendars.findDefaultCalendar());
}

    
  //-  calendarType  ~CalendarType//
    //addCalendarType
    @PostMapping(value = {"calendar-type"})
    public ResponseEntity<PrdvCalendarType> addCalendarType(@RequestBody PrdvCalendarType value) {
        return created(()->calendars.addCalendarType(value));
}
    //updateCalendarType
    @PutMapping(value = {"calendar-type"})
    public ResponseEntity<PrdvCalendarType> updateCalendarType(@RequestBody PrdvCalendarType value) {
        return updated(()->calendars.updateCalendarType(value));
}
    //removeCalendarType
    @DeleteMapping(value = {"calendar-type/{id}/{removeStrategy}"})
    public ResponseEntity<Boolean> removeCalendarType(@PathVariable(value = "id") String id, @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(()->calendars.removeCalendarType(id, removeStrategy));
}
    //removeCalendarTypes
    @DeleteMapping(value = {"calendar-types"})
    public ResponseEntity<java.util.Map<String,Boolean>> removeCalendarTypes(@RequestBody String[] ids) {
        return removed(()->calendars.removeCalendarTypes(ids));
}
    //findCalendarTypeRefByName
    @GetMapping(value = {"calendar-type-ref/name/{name}"})
    public ResponseEntity<PrdvCalendarTypeRef> findCalendarTypeRefByName(@PathVariable(value = "name") String name) {
        return foundOptional(()->calendars.findCalendarTypeRefByName(name));
}
    //findCalendarTypeRefById
    @GetMapping(value = {"calendar-type/id-ref/{id}"})
    public ResponseEntity<PrdvCalendarTypeRef> findCalendarTypeRefById(@PathVariable(value = "id") String id) {
        return foundOptional(()->calendars.findCalendarTypeRefById(id));
}
    //findCalendarTypeById
    @GetMapping(value = {"calendar-type/id/{id}"})
    public ResponseEntity<PrdvCalendarType> findCalendarTypeById(@PathVariable(value = "id") String id) {
        return foundOptional(()->calendars.findCalendarTypeById(id));
}
    //findCalendarTypeByName
    @GetMapping(value = {"calendar-type/name/{name}"})
    public ResponseEntity<PrdvCalendarType> findCalendarTypeByName(@PathVariable(value = "name") String name) {
        return foundOptional(()->calendars.findCalendarTypeByName(name));
}
    //findCalendarTypeRefsByQuery
    @PostMapping(value = {"calendar-type/find-refs"})
    public ResponseEntity<java.util.List<PrdvCalendarTypeRef>> findCalendarTypeRefsByQuery(@RequestBody PrdvCalendarTypeQueryData query) {
        return foundList(()->calendars.findCalendarTypeRefsByQuery(validateQuery(query, PrdvCalendarTypeQueryData::new, PrdvCalendarTypeQuery::new)));
}
    //findCalendarTypesByQuery
    @PostMapping(value = {"calendar-type/find"})
    public ResponseEntity<java.util.List<PrdvCalendarType>> findCalendarTypesByQuery(@RequestBody PrdvCalendarTypeQueryData query) {
        return foundList(()->calendars.findCalendarTypesByQuery(validateQuery(query, PrdvCalendarTypeQueryData::new, PrdvCalendarTypeQuery::new)));
}
    //findPaginatedCalendarTypesByQuery
    @PostMapping(value = {"calendar-type/find/paginated"})
    public ResponseEntity<AppPaginated<PrdvCalendarType>> findPaginatedCalendarTypesByQuery(@RequestBody PrdvCalendarTypeQueryData query) {
        return found(()->calendars.findPaginatedCalendarTypesByQuery(validateQuery(query, PrdvCalendarTypeQueryData::new, PrdvCalendarTypeQuery::new)));
}
    //findOrCreateCalendarType
    @PostMapping(value = {"calendar-type/find-or-create/{id}"})
    public ResponseEntity<NCreatedDto<PrdvCalendarType>> findOrCreateCalendarType(@PathVariable(value = "id") String id) {
        return createdDto(()->calendars.findOrCreateCalendarType(id));
}

    
  //-  calendarEventType  ~CalendarEventType//
    //addCalendarEventType
    @PostMapping(value = {"calendar-event-type"})
    public ResponseEntity<PrdvCalendarEventType> addCalendarEventType(@RequestBody PrdvCalendarEventType value) {
        return created(()->calendars.addCalendarEventType(value));
}
    //updateCalendarEventType
    @PutMapping(value = {"calendar-event-type"})
    public ResponseEntity<PrdvCalendarEventType> updateCalendarEventType(@RequestBody PrdvCalendarEventType value) {
        return updated(()->calendars.updateCalendarEventType(value));
}
    //removeCalendarEventType
    @DeleteMapping(value = {"calendar-event-type/{id}/{removeStrategy}"})
    public ResponseEntity<Boolean> removeCalendarEventType(@PathVariable(value = "id") String id, @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(()->calendars.removeCalendarEventType(id, removeStrategy));
}
    //removeCalendarEventTypes
    @DeleteMapping(value = {"calendar-event-types"})
    public ResponseEntity<java.util.Map<String,Boolean>> removeCalendarEventTypes(@RequestBody String[] ids) {
        return removed(()->calendars.removeCalendarEventTypes(ids));
}
    //findCalendarEventTypeRefByName
    @GetMapping(value = {"calendar-event-type-ref/name/{name}"})
    public ResponseEntity<PrdvCalendarEventTypeRef> findCalendarEventTypeRefByName(@PathVariable(value = "name") String name) {
        return foundOptional(()->calendars.findCalendarEventTypeRefByName(name));
}
    //findCalendarEventTypeRefById
    @GetMapping(value = {"calendar-event-type/id-ref/{id}"})
    public ResponseEntity<PrdvCalendarEventTypeRef> findCalendarEventTypeRefById(@PathVariable(value = "id") String id) {
        return foundOptional(()->calendars.findCalendarEventTypeRefById(id));
}
    //findCalendarEventTypeById
    @GetMapping(value = {"calendar-event-type/id/{id}"})
    public ResponseEntity<PrdvCalendarEventType> findCalendarEventTypeById(@PathVariable(value = "id") String id) {
        return foundOptional(()->calendars.findCalendarEventTypeById(id));
}
    //findCalendarEventTypeByName
    @GetMapping(value = {"calendar-event-type/name/{name}"})
    public ResponseEntity<PrdvCalendarEventType> findCalendarEventTypeByName(@PathVariable(value = "name") String name) {
        return foundOptional(()->calendars.findCalendarEventTypeByName(name));
}
    //findCalendarEventTypeRefsByQuery
    @PostMapping(value = {"calendar-event-type/find-refs"})
    public ResponseEntity<java.util.List<PrdvCalendarEventTypeRef>> findCalendarEventTypeRefsByQuery(@RequestBody PrdvCalendarEventTypeQueryData query) {
        return foundList(()->calendars.findCalendarEventTypeRefsByQuery(validateQuery(query, PrdvCalendarEventTypeQueryData::new, PrdvCalendarEventTypeQuery::new)));
}
    //findCalendarEventTypesByQuery
    @PostMapping(value = {"calendar-event-type/find"})
    public ResponseEntity<java.util.List<PrdvCalendarEventType>> findCalendarEventTypesByQuery(@RequestBody PrdvCalendarEventTypeQueryData query) {
        return foundList(()->calendars.findCalendarEventTypesByQuery(validateQuery(query, PrdvCalendarEventTypeQueryData::new, PrdvCalendarEventTypeQuery::new)));
}
    //findPaginatedCalendarEventTypesByQuery
    @PostMapping(value = {"calendar-event-type/find/paginated"})
    public ResponseEntity<AppPaginated<PrdvCalendarEventType>> findPaginatedCalendarEventTypesByQuery(@RequestBody PrdvCalendarEventTypeQueryData query) {
        return found(()->calendars.findPaginatedCalendarEventTypesByQuery(validateQuery(query, PrdvCalendarEventTypeQueryData::new, PrdvCalendarEventTypeQuery::new)));
}
    //findOrCreateCalendarEventType
    @PostMapping(value = {"calendar-event-type/find-or-create/{id}"})
    public ResponseEntity<NCreatedDto<PrdvCalendarEventType>> findOrCreateCalendarEventType(@PathVariable(value = "id") String id) {
        return createdDto(()->calendars.findOrCreateCalendarEventType(id));
}

    
  //-  calendarEvent  ~CalendarEvent//
    //addCalendarEvent
    @PostMapping(value = {"calendar-event"})
    public ResponseEntity<PrdvCalendarEvent> addCalendarEvent(@RequestBody PrdvCalendarEvent value) {
        return created(()->calendars.addCalendarEvent(value));
}
    //updateCalendarEvent
    @PutMapping(value = {"calendar-event"})
    public ResponseEntity<PrdvCalendarEvent> updateCalendarEvent(@RequestBody PrdvCalendarEvent value) {
        return updated(()->calendars.updateCalendarEvent(value));
}
    //removeCalendarEvent
    @DeleteMapping(value = {"calendar-event/{id}/{removeStrategy}"})
    public ResponseEntity<Boolean> removeCalendarEvent(@PathVariable(value = "id") String id, @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy) {
        return removed(()->calendars.removeCalendarEvent(id, removeStrategy));
}
    //removeCalendarEvents
    @DeleteMapping(value = {"calendar-events"})
    public ResponseEntity<java.util.Map<String,Boolean>> removeCalendarEvents(@RequestBody String[] ids) {
        return removed(()->calendars.removeCalendarEvents(ids));
}
    //findCalendarEventRefByName
    @GetMapping(value = {"calendar-event-ref/name/{name}"})
    public ResponseEntity<PrdvCalendarEventRef> findCalendarEventRefByName(@PathVariable(value = "name") String name) {
        return foundOptional(()->calendars.findCalendarEventRefByName(name));
}
    //findCalendarEventRefById
    @GetMapping(value = {"calendar-event/id-ref/{id}"})
    public ResponseEntity<PrdvCalendarEventRef> findCalendarEventRefById(@PathVariable(value = "id") String id) {
        return foundOptional(()->calendars.findCalendarEventRefById(id));
}
    //findCalendarEventById
    @GetMapping(value = {"calendar-event/id/{id}"})
    public ResponseEntity<PrdvCalendarEvent> findCalendarEventById(@PathVariable(value = "id") String id) {
        return foundOptional(()->calendars.findCalendarEventById(id));
}
    //findCalendarEventByName
    @GetMapping(value = {"calendar-event/name/{name}"})
    public ResponseEntity<PrdvCalendarEvent> findCalendarEventByName(@PathVariable(value = "name") String name) {
        return foundOptional(()->calendars.findCalendarEventByName(name));
}
    //findCalendarEventRefsByQuery
    @PostMapping(value = {"calendar-event/find-refs"})
    public ResponseEntity<java.util.List<PrdvCalendarEventRef>> findCalendarEventRefsByQuery(@RequestBody PrdvCalendarEventQueryData query) {
        return foundList(()->calendars.findCalendarEventRefsByQuery(validateQuery(query, PrdvCalendarEventQueryData::new, PrdvCalendarEventQuery::new)));
}
    //findCalendarEventsByQuery
    @PostMapping(value = {"calendar-event/find"})
    public ResponseEntity<java.util.List<PrdvCalendarEvent>> findCalendarEventsByQuery(@RequestBody PrdvCalendarEventQueryData query) {
        return foundList(()->calendars.findCalendarEventsByQuery(validateQuery(query, PrdvCalendarEventQueryData::new, PrdvCalendarEventQuery::new)));
}
    //findPaginatedCalendarEventsByQuery
    @PostMapping(value = {"calendar-event/find/paginated"})
    public ResponseEntity<AppPaginated<PrdvCalendarEvent>> findPaginatedCalendarEventsByQuery(@RequestBody PrdvCalendarEventQueryData query) {
        return found(()->calendars.findPaginatedCalendarEventsByQuery(validateQuery(query, PrdvCalendarEventQueryData::new, PrdvCalendarEventQuery::new)));
}

    
  //-  calendarActions  ~CalendarActions//
    //findEventsByCalendar
    @PostMapping(value = {"event/calendar/{calendar}"})
    public ResponseEntity<java.util.List<PrdvCalendarEvent>> findEventsByCalendar(@PathVariable(value = "calendar") String calendar, @RequestBody  AppInstantPeriod period) {
        return foundList(()->calendars.findEventsByCalendar(calendar, period));
}
    //countEventsByQuery
    @PostMapping(value = {"events/count"})
    public ResponseEntity<Long> countEventsByQuery(@RequestBody PrdvCalendarEventQueryData query) {
        return foundOne(()->calendars.countEventsByQuery(validateQuery(query, PrdvCalendarEventQueryData::new, PrdvCalendarEventQuery::new)));
}
    //findEventsByQuery
    @PostMapping(value = {"event/find"})
    public ResponseEntity<java.util.List<PrdvCalendarEvent>> findEventsByQuery(@RequestBody PrdvCalendarEventQueryData query) {
        return foundList(()->calendars.findEventsByQuery(validateQuery(query, PrdvCalendarEventQueryData::new, PrdvCalendarEventQuery::new)));
}
    //findPaginatedEventsByQuery
    @PostMapping(value = {"event/find/paginated"})
    public ResponseEntity<AppPaginated<PrdvCalendarEvent>> findPaginatedEventsByQuery(@RequestBody PrdvCalendarEventQueryData query) {
        return found(()->calendars.findPaginatedEventsByQuery(validateQuery(query, PrdvCalendarEventQueryData::new, PrdvCalendarEventQuery::new)));
}
    //findMergedUserPublicTimetable
    @PostMapping(value = {"merged-user-public-timetable/{newName}"})
    public ResponseEntity<PrdvTimetable> findMergedUserPublicTimetable(@RequestBody AppIdentityRef user, @PathVariable(value = "newName") String newName) {
        return foundOne(()->calendars.findMergedUserPublicTimetable(user, newName));
}
    //findUserPublicTimetables
    @PostMapping(value = {"user-public-timetable/{merge}"})
    public ResponseEntity<java.util.List<PrdvTimetable>> findUserPublicTimetables(@RequestBody AppIdentityRef user, @PathVariable(value = "merge") boolean merge) {
        return foundList(()->calendars.findUserPublicTimetables(user, merge));
}
    //mergeTimetables
    @PostMapping(value = {"action/merge-timetables/{newName}"})
    public ResponseEntity<PrdvTimetable> mergeTimetables(@RequestBody PrdvTimetable[] plannings, @PathVariable(value = "newName") String newName) {
        return foundOne(()->calendars.mergeTimetables(plannings == null ? new java.util.ArrayList<>() : java.util.Arrays.asList(plannings), newName));
}
    //findUsersWithPublicTimetables
    @GetMapping(value = {"users-with-public-timetable"})
    public ResponseEntity<java.util.Set<net.obnevex.protos.core.infra.common.ref.AppIdentityRef>> findUsersWithPublicTimetables() {
        return foundOne(()->calendars.findUsersWithPublicTimetables());
}
    //findPlainUserPublicTimetables
    @PostMapping(value = {"plain-user-public-timetable"})
    public ResponseEntity<java.util.List<PrdvTimetable>> findPlainUserPublicTimetables(@RequestBody AppIdentityRef user) {
        return foundList(()->calendars.findPlainUserPublicTimetables(user));
}
    //findMyWeekCalenders
    @GetMapping(value = {"my-week-calender"})
    public ResponseEntity<java.util.List<PrdvTimetable>> findMyWeekCalenders() {
        return foundList(()->calendars.findMyWeekCalenders());
}
    //loadTimetables
    @GetMapping(value = {"action/load-timetables/{type}/{key}"})
    public ResponseEntity<java.util.List<PrdvTimetable>> loadTimetables(@PathVariable(value = "type") String type, @PathVariable(value = "key") String key) {
        return foundList(()->calendars.loadTimetables(type, key));
}
    //importTimeTable
    @PostMapping(value = {"calendar/import-timetable"})
    public ResponseEntity<Integer> importTimeTable(@RequestParam("file") MultipartFile file) {
        return foundOne(()->calendars.importTimeTable(MultipartFsResource.of(file), null, null));
}

    
}
