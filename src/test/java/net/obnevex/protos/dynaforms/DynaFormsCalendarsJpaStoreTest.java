/*
 * Starts a separate app with TestApp.jpaApp, logs in as admin on its own port and drives the
 * calendars and dyna-forms endpoints by HTTP. A home institution is made first, as both calendars
 * and the template refer to it by id. An event is put in one calendar, and period queries check
 * that listing is limited to that calendar and to the time range. A template with a nested
 * section, child node and option is stored, read back and sent back unchanged by PUT, checking
 * that node and option ids survive the update.
 */
package net.obnevex.protos.dynaforms;

import static net.obnevex.protos.TestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The JPA app on the PostgreSQL server of this machine: a calendar event and a form template with
 * its node tree are stored and read back through HTTP. Skipped where no PostgreSQL answers.
 */
class DynaFormsCalendarsJpaStoreTest {

    @Test
    void calendarEventsAndFormTemplatesAreStoredInJpa() throws Exception {
        // try-with-resources closes this app's context at the end, also when an assertion fails.
        try (ConfigurableApplicationContext c = TestApp.jpaApp()) {
            // Each call is given this base so the requests reach the app started here, on the port
            // its server reports.
            String base = "http://localhost:" + c.getEnvironment().getProperty("local.server.port");
            String token = call(base, "POST", "/public/login", null, Map.of("username", "admin", "password", "admin")).get("token").asText();
            // An 8-character random suffix keeps names unique, since the stored rows are not
            // removed at the end.
            String suffix = UUID.randomUUID().toString().substring(0, 8);
            Map<String, Object> home = Map.of("id", call(base, "POST", "/institutions/home-institution", token, Map.of("name", "h" + suffix)).get("id").asText());
            String cal = call(base, "POST", "/calendars/calendar", token, Map.of("name", "c" + suffix, "homeInstitution", home)).get("id").asText();
            String event = call(base, "POST", "/calendars/calendar-event", token, Map.of("name", "e" + suffix, "calendar", Map.of("id", cal),
                    "startDate", "2030-01-07", "endDate", "2030-01-07", "startTime", "09:00:00", "endTime", "10:00:00")).get("id").asText();
            assertEquals(cal, call(base, "GET", "/calendars/calendar-event/id/" + event, token, null).get("calendar").get("id").asText());
            // a calendar lists its own events of the period only
            String other = call(base, "POST", "/calendars/calendar", token, Map.of("name", "d" + suffix, "homeInstitution", home)).get("id").asText();
            // A one-month window that holds the event: the second calendar lists nothing in it,
            // and the event's own calendar lists nothing a year later.
            Map<String, Object> jan = Map.of("from", "2030-01-01T00:00:00Z", "to", "2030-02-01T00:00:00Z");
            assertEquals(0, call(base, "POST", "/calendars/event/calendar/" + other, token, jan).size());
            assertEquals(0, call(base, "POST", "/calendars/event/calendar/" + cal, token, Map.of("from", "2031-01-01T00:00:00Z", "to", "2031-02-01T00:00:00Z")).size());
            // Only the event's calendar with the matching window lists it, as the first element.
            assertEquals(event, call(base, "POST", "/calendars/event/calendar/" + cal, token, jan).get(0).get("id").asText());
            String template = call(base, "POST", "/dyna-forms/form-template", token, Map.of("name", "t" + suffix, "homeInstitution", home,
                    "rootSection", Map.of("name", "root", "formNodeType", "SECTION", "children", List.of(Map.of("name", "age", "formNodeType", "NUMBER",
                            "options", List.of(Map.of("label", "young"))))))).get("id").asText();
            JsonNode found = call(base, "GET", "/dyna-forms/form-template/id/" + template, token, null);
            assertEquals("young", found.get("rootSection").get("children").get(0).get("options").get(0).get("label").asText());
            // an update keeps the stored nodes and options under their ids
            call(base, "PUT", "/dyna-forms/form-template", token, found);
            JsonNode updated = call(base, "GET", "/dyna-forms/form-template/id/" + template, token, null).get("rootSection").get("children").get(0);
            assertEquals(found.get("rootSection").get("children").get(0).get("id").asText(), updated.get("id").asText());
            assertEquals(found.get("rootSection").get("children").get(0).get("options").get(0).get("id").asText(), updated.get("options").get(0).get("id").asText());
        }
    }
}
