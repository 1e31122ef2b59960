/*
 * Runs add, find, update and remove through HTTP for each /edu entity family on the started
 * program. addFindUpdate posts a body, reads it by id and id-ref, finds it by its name, changes
 * its short name and reads it back; remove hard-deletes and expects 404. crud chains the two with
 * a fresh name, adding the by-name lookup where the family serves it. The families needing a home
 * institution share one created institution, the others get the enum field their body sets. A
 * second test checks the certification query filters.
 */
package net.obnevex.protos.edu;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;

/**
 * The /edu job on the started program (its store is the in-memory Mongo): each entity family added,
 * found, updated and removed through HTTP.
 */
class EduJobsTest {

    /**
     * Random name also used through static import by EduProgramsJobsTest.
     */
    static String name() {
        return "e" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Adds body under path, finds it by id, by id-ref and by a query on its name, updates its short
     * name and checks it is stored; gives the stored entity.
     */
    static JsonNode addFindUpdate(String token, String path, Map<String, Object> body) throws Exception {
        // The add must answer 201 and return the stored entity with its generated id and name.
        JsonNode added = json(201, "POST", "/edu/" + path, token, body);
        String id = added.get("id").asText();
        String name = added.get("name").asText();
        assertEquals(name, json(200, "GET", "/edu/" + path + "/id/" + id, token, null).get("name").asText());
        assertEquals(id, json(200, "GET", "/edu/" + path + "/id-ref/" + id, token, null).get("id").asText());
        // Exactly one hit, since the name is random and no other entity carries it.
        assertEquals(1, json(200, "POST", "/edu/" + path + "/find", token, Map.of("name", Map.of("eq", name))).size());
        ((ObjectNode) added).put("shortName", "S" + name);
        // The whole added node is sent back, id included, so the PUT updates that entity instead
        // of adding one.
        json(200, "PUT", "/edu/" + path, token, added);
        JsonNode stored = json(200, "GET", "/edu/" + path + "/id/" + id, token, null);
        assertEquals("S" + name, stored.get("shortName").asText());
        return stored;
    }

    static void remove(String token, String path, String id) throws Exception {
        // A HARD delete must return true; the GET goes through TestApp.call so its 404 status can
        // be read instead of failing as json would on a non-200 reply.
        assertTrue(json(200, "DELETE", "/edu/" + path + "/" + id + "/HARD", token, null).asBoolean());
        assertEquals(404, TestApp.call("GET", "/edu/" + path + "/id/" + id, token, null).statusCode());
    }

    static void crud(String token, String path, Map<String, Object> extra) throws Exception {
        // Copied into a HashMap because extra may be an immutable Map.of and the shared home map
        // must not gain this call's name.
        Map<String, Object> body = new HashMap<>(extra);
        String n = name();
        body.put("name", n);
        JsonNode e = addFindUpdate(token, path, body);
        // Families without a by-name lookup answer 404 and are skipped; otherwise the lookup must
        // give the same id.
        if (TestApp.call("GET", "/edu/" + path + "/name/" + n, token, null).statusCode() != 404) {
            assertEquals(e.get("id").asText(), json(200, "GET", "/edu/" + path + "/name/" + n, token, null).get("id").asText());
        }
        remove(token, path, e.get("id").asText());
    }

    @Test
    void repositoryFamilies() throws Exception {
        String token = admin();
        // One home institution is created and reused as the shared extra body for every family in
        // the loop.
        Map<String, Object> home = Map.of("homeInstitution", Map.of("id",
                json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText()));
        // Each family here needs only the home institution beside its name.
        for (String path : new String[]{"class-type", "course-type", "discipline", "curriculum-level", "certification",
                "course-plan-syllabus", "syllabus-prerequisite", "outcome", "competency", "competency-level",
                "pedagogical-core", "pedagogical-core-member", "teacher-degree"}) {
            crud(token, path, home);
        }
        // a teacher's commitment names the identity of its teacher
        Map<String, Object> commitment = new HashMap<>(home);
        // The identity is given as a snapshot of a person with a random last name.
        commitment.put("identitySnapshot", Map.of("person", Map.of("firstName", "A", "lastName", name())));
        crud(token, "teacher-commitment", commitment);
        // These families are added without a home institution, each with the enum value its body
        // sets.
        crud(token, "certification-level", Map.of("type", "EXPERT"));
        crud(token, "competency-category", Map.of("type", "SKILL"));
        crud(token, "curriculum-appreciation", Map.of("type", "GOOD"));
        crud(token, "student-subscription-status", Map.of("type", "ATTENDING"));
        crud(token, "teacher-situation", Map.of("situationType", "PERMANENT"));
    }

    /**
     * A certification query filters on the certification id, the issue and expiration dates and
     * the id.
     */
    @Test
    void certificationsAreFoundByTheirIdsAndDates() throws Exception {
        String token = admin();
        String n = name();
        // The certificationId is the random name, so the filter on it below matches only this
        // certification.
        String id = json(201, "POST", "/edu/certification", token, Map.of("name", n, "certificationId", n,
                "issuedDate", "2024-01-10", "expirationDate", "2026-01-10")).get("id").asText();
        assertEquals("2024-01-10", json(200, "GET", "/edu/certification/id/" + id, token, null).get("issuedDate").asText());
        assertEquals(1, json(200, "POST", "/edu/certification/find", token, Map.of("certificationId", Map.of("eq", n))).size());
        assertEquals(1, json(200, "POST", "/edu/certification/find", token, Map.of("id", Map.of("in", List.of(Map.of("id", id))))).size());
        // A day that matches neither stored date: each date filter alone, with the name, excludes
        // the certification.
        for (String date : new String[]{"issueDate", "expirationDate"}) {
            assertEquals(0, json(200, "POST", "/edu/certification/find", token, Map.of("name", Map.of("eq", n),
                    date, Map.of("eq", "2025-01-10"))).size());
        }
        // Both dates matching their stored values, together with the name, give the single
        // certification.
        assertEquals(1, json(200, "POST", "/edu/certification/find", token, Map.of("name", Map.of("eq", n),
                "issueDate", Map.of("eq", "2024-01-10"), "expirationDate", Map.of("eq", "2026-01-10"))).size());
        remove(token, "certification", id);
    }
}
