/*
 * Exercises the course-evals service over HTTP. Each entity is created under a fresh home
 * institution built by home(). The first test runs four entity paths through the same add, get by
 * id and name, find, update and hard-delete cycle. The second test builds a two-level period
 * hierarchy and checks that a descendentOf query returns only sessions on sub-periods.
 */
package net.obnevex.protos.edu.courseevals;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;

/**
 * The /edu-course-evals job on the started program: feedback model groups, models, sessions and
 * feedbacks added, found, updated and removed through HTTP, and sessions found by a period they descend from.
 */
class EduCourseEvalsJobsTest {
    /**
     * The trailing slash lets entity paths be appended directly.
     */
    static final String WS = "/edu-course-evals/";

    /**
     * "f" plus the first 8 characters of a random UUID, 9 characters in all; unlikely but not
     * certain to be unique.
     */
    static String name() {
        return "f" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * The map's shape is {"homeInstitution": {"id": ...}}, so it can serve as the start of a
     * request body or supply that one field.
     */
    static Map<String, Object> home(String token) throws Exception {
        return Map.of("homeInstitution", Map.of("id",
                json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText()));
    }

    @Test
    void feedbacksAddFindUpdateRemove() throws Exception {
        String token = admin();
        Map<String, Object> home = home(token);
        // All four entity kinds share one home institution; each pass uses a fresh name.
        for (String path : new String[]{"feedback-model-group", "feedback-model", "feedback-session", "feedback"}) {
            String n = name();
            // The immutable home map is turned into an ObjectNode so that name can be added to it.
            ObjectNode body = TestApp.JSON.valueToTree(home);
            body.put("name", n);
            JsonNode added = json(201, "POST", WS + path, token, body);
            String id = added.get("id").asText();
            assertEquals(n, json(200, "GET", WS + path + "/id/" + id, token, null).get("name").asText());
            assertEquals(id, json(200, "GET", WS + path + "/name/" + n, token, null).get("id").asText());
            // Exactly one match is expected, which depends on the fresh name being unique.
            assertEquals(1, json(200, "POST", WS + path + "/find", token, Map.of("name", Map.of("eq", n))).size());
            ((ObjectNode) added).put("shortName", "S" + n);
            json(200, "PUT", WS + path, token, added);
            assertEquals("S" + n, json(200, "GET", WS + path + "/id/" + id, token, null).get("shortName").asText());
            // A HARD delete answers true, and afterwards the id gives 404.
            assertTrue(json(200, "DELETE", WS + path + "/" + id + "/HARD", token, null).asBoolean());
            assertEquals(404, TestApp.call("GET", WS + path + "/id/" + id, token, null).statusCode());
        }
    }

    @Test
    void sessionsDescendingFromAPeriodAreThoseOfItsSubPeriods() throws Exception {
        String token = admin();
        Map<String, Object> home = home(token);
        String year = json(201, "POST", "/edu/period", token, Map.of("name", name(), "homeInstitution", home.get("homeInstitution"))).get("id").asText();
        // The term is made a child of the year through hierarchyInfo.parentId.
        String term = json(201, "POST", "/edu/period", token,
                Map.of("name", name(), "homeInstitution", home.get("homeInstitution"), "hierarchyInfo", Map.of("parentId", year))).get("id").asText();
        ObjectNode body = TestApp.JSON.valueToTree(home);
        body.put("name", name());
        // The first session is attached to the term, the child period.
        body.putObject("period").put("id", term);
        String session = json(201, "POST", WS + "feedback-session", token, body).get("id").asText();
        body.put("name", name());
        // putObject replaces the earlier period object, so this second session sits directly on
        // the year.
        body.putObject("period").put("id", year);
        String other = json(201, "POST", WS + "feedback-session", token, body).get("id").asText();
        // Only the session on the term is returned; the one on the year itself does not count as a
        // descendant.
        JsonNode found = json(200, "POST", WS + "feedback-session/find", token,
                Map.of("period", Map.of("descendentOf", List.of(Map.of("id", year)))));
        assertEquals(1, found.size());
        assertEquals(session, found.get(0).get("id").asText());
        // Both sessions are hard-deleted; the periods and the institution are left in place.
        json(200, "DELETE", WS + "feedback-session/" + session + "/HARD", token, null);
        json(200, "DELETE", WS + "feedback-session/" + other + "/HARD", token, null);
    }
}
