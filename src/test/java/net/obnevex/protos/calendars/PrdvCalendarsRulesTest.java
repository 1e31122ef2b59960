/*
 * Checks server-side rules through HTTP with an admin token, and each test builds its own home
 * institution and calendar so its results are not mixed with other data. An expected refusal is
 * asserted by passing the status json must see, 400 or 404. Repeating events are checked by
 * counting and dating what the range query returns for one calendar. The last test signs in a
 * newly created user through the password reset flow, so that what two callers see can be
 * compared.
 */
package net.obnevex.protos.calendars;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.TestApp.login;
import static net.obnevex.protos.TestApp.resetToken;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * The rules of calendars and dynamic forms: unique calendar names per owner, events that end
 * after they start, repeated events stored as their occurrences, and forms that anonymous callers
 * may only read when their session accepts them.
 */
class PrdvCalendarsRulesTest {

    /**
     * Eight hex characters from a random UUID make each name new on every run.
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void calendarsAndEventsKeepTheirRules() throws Exception {
        String token = admin();
        Map<String, Object> home = Map.of("id", json(201, "POST", "/institutions/home-institution", token, Map.of("name", unique("home"))).get("id").asText());
        String name = unique("cal");
        String cal = json(201, "POST", "/calendars/calendar", token, Map.of("name", name, "homeInstitution", home)).get("id").asText();
        // The same name under the same institution must be refused with 400, which shows names are
        // unique per owner.
        json(400, "POST", "/calendars/calendar", token, Map.of("name", name, "homeInstitution", home));
        // An end time of 09:00 before a start of 10:00 on the same day must be refused with 400.
        json(400, "POST", "/calendars/calendar-event", token, Map.of("name", unique("e"), "calendar", Map.of("id", cal),
                "startDate", "2030-01-07", "endDate", "2030-01-07", "startTime", "10:00:00", "endTime", "09:00:00"));
        // every Monday from the 7th to the 28th: the series and its four occurrences
        json(201, "POST", "/calendars/calendar-event", token, Map.of("name", unique("course"), "calendar", Map.of("id", cal),
                "startDate", "2030-01-07", "endDate", "2030-01-28", "startTime", "09:00:00", "endTime", "10:00:00",
                "repeat", Map.of("repeat", true, "everyDayOfWeek", List.of(2))));
        JsonNode events = json(200, "POST", "/calendars/event/calendar/" + cal, token,
                Map.of("from", "2030-01-01T00:00:00Z", "to", "2030-02-01T00:00:00Z"));
        // Since 7 January 2030 is a Monday, everyDayOfWeek 2 means Monday here, in a numbering
        // where Sunday is 1. The four occurrences are the 7th, 14th, 21st and 28th, and the range
        // query also returns the series itself, which makes five.
        assertEquals(5, events.size(), events.toString());
        // All five share one groupId, which ties each occurrence to its series.
        assertEquals(1, events.findValuesAsText("groupId").stream().distinct().count(), events.toString());
    }

    @Test
    void repeatsKeepToTheirWeekOfMonthAndToTheMonthsLastDay() throws Exception {
        String token = admin();
        Map<String, Object> home = Map.of("id", json(201, "POST", "/institutions/home-institution", token, Map.of("name", unique("home"))).get("id").asText());
        String cal = json(201, "POST", "/calendars/calendar", token, Map.of("name", unique("cal"), "homeInstitution", home)).get("id").asText();
        // the Monday of the second week of January 2030 (the 14th), and the 31st in February (the 28th)
        json(201, "POST", "/calendars/calendar-event", token, Map.of("name", unique("w"), "calendar", Map.of("id", cal),
                "startDate", "2030-01-01", "endDate", "2030-01-31", "startTime", "09:00:00", "endTime", "10:00:00",
                "repeat", Map.of("repeat", true, "everyDayOfWeek", List.of(2), "everyWeekOfMonth", List.of(2))));
        json(201, "POST", "/calendars/calendar-event", token, Map.of("name", unique("m"), "calendar", Map.of("id", cal),
                "startDate", "2030-02-01", "endDate", "2030-02-28", "startTime", "09:00:00", "endTime", "10:00:00",
                "repeat", Map.of("repeat", true, "everyDayOfMonth", List.of(31))));
        JsonNode jan = json(200, "POST", "/calendars/event/calendar/" + cal, token, Map.of("from", "2030-01-01T00:00:00Z", "to", "2030-02-01T00:00:00Z"));
        // 1 January is the series' own start date. The 14th shows that week of month counts the
        // nth Monday: 1 January 2030 is a Tuesday, so the 7th is the first Monday and the 14th the
        // second, whereas counting calendar rows would put the 7th in week two. Sorting removes
        // any dependence on server order.
        assertEquals(List.of("2030-01-01", "2030-01-14"), jan.findValuesAsText("startDate").stream().sorted().toList());
        JsonNode feb = json(200, "POST", "/calendars/event/calendar/" + cal, token, Map.of("from", "2030-02-01T00:00:00Z", "to", "2030-03-01T00:00:00Z"));
        // February gives the series start on the 1st and one occurrence on the 28th, the last day
        // of a 28-day month.
        assertEquals(List.of("2030-02-01", "2030-02-28"), feb.findValuesAsText("startDate").stream().sorted().toList());
    }

    @Test
    void aSessionThatRefusesAnonymousCallersIsNotShownToThem() throws Exception {
        String token = admin();
        Map<String, Object> home = Map.of("id", json(201, "POST", "/institutions/home-institution", token, Map.of("name", unique("home"))).get("id").asText());
        // A form template is created with a root node of type SECTION, and the session then links
        // that template and a status by id, with empty user and group lists.
        String template = json(201, "POST", "/dyna-forms/form-template", token, Map.of("name", unique("t"), "homeInstitution", home,
                "rootSection", Map.of("name", "root", "formNodeType", "SECTION"))).get("id").asText();
        String status = json(201, "POST", "/dyna-forms/form-session-status", token, Map.of("name", unique("st"), "homeInstitution", home)).get("id").asText();
        String session = json(201, "POST", "/dyna-forms/form-session", token, Map.of("name", unique("s"), "homeInstitution", home,
                "formTemplate", Map.of("id", template), "status", Map.of("id", status), "users", List.of(), "userGroups", List.of())).get("id").asText();
        // Nothing in the session body opens it to anonymous callers, so both reading and
        // submitting without a token answer 404.
        json(404, "GET", "/public/forms/public-forms/protos/" + session, null, null);
        json(404, "POST", "/public/forms/public-forms/protos/" + session, null, Map.of("emailAddress", "a@b.c"));
    }

    @Test
    void aUserFindsHisOwnCalendarsButNotAnotherOnesPrivateCalendar() throws Exception {
        String token = admin();
        Map<String, Object> home = Map.of("id", json(201, "POST", "/institutions/home-institution", token, Map.of("name", unique("home"))).get("id").asText());
        // The group Module.Calendars is looked up by name and given to the new user, and that
        // user's calendar calls below rely on it.
        String group = json(200, "GET", "/users/user-group/name/Module.Calendars", token, null).get("id").asText();
        String name = unique("u");
        String uid = json(201, "POST", "/users/user", token, Map.of("shortName", name, "name", name, "firstName", "C", "lastName", "L",
                "enabled", true, "groups", List.of(Map.of("id", group, "name", "Module.Calendars")), "emailAddress", name + "@example.org")).get("id").asText();
        // The new user has no password yet: an admin reset issues a token, resetToken supplies it
        // for the user's address, and the public create-password call sets the password before
        // login.
        json(200, "POST", "/core/reset-password/by-id/" + uid, token, null);
        json(200, "POST", "/public/users/create-password", null, Map.of("tenant", "protos", "userId", uid, "password", "pw",
                "token", resetToken(name + "@example.org")));
        String user = login(name, "pw");
        // The admin and the new user each create one calendar in the same institution, and neither
        // sets publicCalendar.
        String others = json(201, "POST", "/calendars/calendar", token, Map.of("name", unique("cal"), "homeInstitution", home)).get("id").asText();
        String mine = json(201, "POST", "/calendars/calendar", user, Map.of("name", unique("cal"), "homeInstitution", home)).get("id").asText();
        // Ids are matched as substrings of the serialized result, so no particular field layout of
        // the answer is assumed.
        String found = json(200, "POST", "/calendars/calendar/find", user, Map.of()).toString();
        assertEquals(List.of(true, false), List.of(found.contains(mine), found.contains(others)));
    }
}
