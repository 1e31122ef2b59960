package net.obnevex.protos.equipments;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;

/**
 * /equipments, /stk-equipments-issues and /equipments-stocktaking on the started program: an
 * entity of each is added, found, updated and removed through HTTP.
 */
class InvrEquipmentsJobsTest {

    private static void addFindUpdateRemove(String path, String entity, Map<String, Object> fields) throws Exception {
        String token = admin();
        String name = "eq-" + UUID.randomUUID();
        Map<String, Object> body = new HashMap<>(fields);
        body.put("name", name);
        var added = call("POST", path + "/" + entity, token, body);
        assertTrue(added.statusCode() / 100 == 2, added.body());
        JsonNode value = TestApp.JSON.readTree(added.body());
        String id = value.get("id").asText();
        assertEquals(name, json(200, "GET", path + "/" + entity + "/id/" + id, token, null).get("name").asText());
        ((ObjectNode) value).put("name", name + "-2");
        var updated = call("PUT", path + "/" + entity, token, value);
        assertTrue(updated.statusCode() / 100 == 2, updated.body());
        assertEquals(name + "-2", json(200, "GET", path + "/" + entity + "/id/" + id, token, null).get("name").asText());
        var removed = call("DELETE", path + "/" + entity + "/" + id + "/HARD", token, null);
        assertTrue(removed.statusCode() / 100 == 2, removed.body());
    }

    @Test
    void equipments() throws Exception {
        // an equipment belongs to a home institution
        String home = json(201, "POST", "/institutions/home-institution", admin(), Map.of("name", "home-" + UUID.randomUUID())).get("id").asText();
        addFindUpdateRemove("/equipments", "equipment", Map.of("homeInstitution", Map.of("id", home)));
    }

    @Test
    void issues() throws Exception {
        addFindUpdateRemove("/stk-equipments-issues", "equipment-issue-severity", Map.of());
    }

    @Test
    void issuesAreFoundByTheirQueryData() throws Exception {
        String token = admin();
        String name = "eq-" + UUID.randomUUID();
        String a = json(201, "POST", "/stk-equipments-issues/equipment-issue", token, Map.of("name", name + "-a")).get("id").asText();
        String b = json(201, "POST", "/stk-equipments-issues/equipment-issue", token, Map.of("name", name + "-b")).get("id").asText();
        try {
            JsonNode found = json(200, "POST", "/stk-equipments-issues/equipment-issue/find", token, Map.of("name", Map.of("contains", name + "-a")));
            assertEquals(1, found.size());
            assertEquals(a, found.get(0).get("id").asText());
            assertTrue(json(200, "POST", "/stk-equipments-issues/equipment-issue/find", token, Map.of()).findValuesAsText("id").contains(b));
        } finally {
            call("DELETE", "/stk-equipments-issues/equipment-issue/" + a + "/HARD", token, null);
            call("DELETE", "/stk-equipments-issues/equipment-issue/" + b + "/HARD", token, null);
        }
    }

    @Test
    void stocktaking() throws Exception {
        addFindUpdateRemove("/equipments-stocktaking", "stocktaking", Map.of());
    }
}
