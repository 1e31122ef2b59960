/*
 * Walks the calendar endpoints end to end with an admin token. A calendar type and an event type
 * are created and read back. A calendar is then created pointing at a new home institution and at
 * that type, followed by one event in it. The event and the calendar are hard-deleted last, and
 * each is shown gone by a 404. Every name takes a random suffix so that repeated runs against the
 * same started program never collide on name lookups.
 */
package net.obnevex.protos.calendars;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;

/**
 * /calendars on the started program: calendars, their types, event types and events are added,
 * found, updated and removed through HTTP.
 */
class PrdvCalendarsJobsTest {

    /**
     * Appends the first eight characters of a random UUID, the hex digits before its first dash,
     * so a prefix such as cal becomes cal plus eight hex digits that differ on each call.
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void aCalendarWithItsTypeAndEventIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String typeName = unique("ctype");
        JsonNode type = json(201, "POST", "/calendars/calendar-type", token, Map.of("name", typeName));
        // The lookup by name must return the same id the create returned, so the name written by
        // the POST is the one stored.
        assertEquals(type.get("id").asText(), json(200, "GET", "/calendars/calendar-type/name/" + typeName, token, null).get("id").asText());
        JsonNode eventType = json(201, "POST", "/calendars/calendar-event-type", token, Map.of("name", unique("etype"), "styleClass", "red"));
        assertEquals("red", json(200, "GET", "/calendars/calendar-event-type/id/" + eventType.get("id").asText(), token, null).get("styleClass").asText());

        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", unique("home"))).get("id").asText();
        String name = unique("cal");
        // The institution and the calendar type are referenced only by id objects; the read-back
        // on the next line checks that the type link was kept.
        JsonNode cal = json(201, "POST", "/calendars/calendar", token, Map.of("name", name, "publicCalendar", true, "homeInstitution", Map.of("id", home),
                "calendarType", Map.of("id", type.get("id").asText())));
        String id = cal.get("id").asText();
        assertEquals(type.get("id").asText(), json(200, "GET", "/calendars/calendar/id/" + id, token, null).get("calendarType").get("id").asText());
        // a page of one calendar among several
        JsonNode page = json(200, "POST", "/calendars/calendar/find/paginated", token, Map.of("pageSize", 1, "pageIndex", 1));
        // Both checks are packed into one list so that a failure shows both values. Because
        // totalRecords must exceed one and this test adds only one calendar, at least one other
        // calendar must already be stored.
        assertEquals(List.of(1, true), List.of(page.get("items").size(), page.get("totalRecords").asInt() > 1));
        ((ObjectNode) cal).put("name", name + "-2");
        json(200, "PUT", "/calendars/calendar", token, cal);
        assertEquals(id, json(200, "GET", "/calendars/calendar/name/" + name + "-2", token, null).get("id").asText());

        JsonNode event = json(201, "POST", "/calendars/calendar-event", token, Map.of("name", unique("meeting"),
                "calendar", Map.of("id", id), "eventType", Map.of("id", eventType.get("id").asText()),
                "startDate", "2030-01-07", "endDate", "2030-01-07", "startTime", "09:00:00", "endTime", "10:00:00"));
        String eventId = event.get("id").asText();
        JsonNode stored = json(200, "GET", "/calendars/calendar-event/id/" + eventId, token, null);
        assertEquals(id, stored.get("calendar").get("id").asText());
        // startDateTime is not sent in the create; its presence shows that the server derives it
        // from the separate date and time fields.
        assertTrue(stored.hasNonNull("startDateTime"), stored.toString());
        // The window covers all of January 2030, so the event on 7 January must be among the
        // results, found by id anywhere in the answer.
        JsonNode inCalendar = json(200, "POST", "/calendars/event/calendar/" + id, token,
                Map.of("from", "2030-01-01T00:00:00Z", "to", "2030-02-01T00:00:00Z"));
        assertTrue(inCalendar.findValuesAsText("id").contains(eventId), inCalendar.toString());
        // HARD removal answers true, and the 404 that follows shows the record is gone rather than
        // only flagged.
        assertTrue(json(200, "DELETE", "/calendars/calendar-event/" + eventId + "/HARD", token, null).asBoolean());
        json(404, "GET", "/calendars/calendar-event/id/" + eventId, token, null);
        assertTrue(json(200, "DELETE", "/calendars/calendar/" + id + "/HARD", token, null).asBoolean());
        json(404, "GET", "/calendars/calendar/id/" + id, token, null);
    }
}
