/*
 * Runs each /equipments entity family through shared helpers. family performs a full add, lookup,
 * find, rename and hard-delete cycle. findOrCreate checks that a second call on the same path
 * returns the existing entity. tree checks a root and child seen through the node and tree-refs
 * calls. Families that need references first create them through equipment() or findOrCreate and
 * pass their ids as fields.
 */
package net.obnevex.protos.equipments;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
 * The other entity families of /equipments on the started program: each is added, found (by id,
 * name and query), updated and removed through HTTP, with its own business calls.
 */
class InvrEquipmentsFamiliesTest {
    private static final String P = "/equipments/";

    /**
     * Accepts any 2xx code, since status/100 is 2 for 200 through 299. The failure message shows
     * the method, the path and the response body.
     */
    static JsonNode ok(String method, String path, String token, Object body) throws Exception {
        var r = call(method, path, token, body);
        assertTrue(r.statusCode() / 100 == 2, method + " " + path + ": " + r.body());
        return TestApp.JSON.readTree(r.body());
    }

    /**
     * Adds one entity of the family with the given fields, finds it, updates it and removes it; the
     * finder is the plural path of the family's query calls.
     */
    private static void family(String token, String entity, String finder, Map<String, Object> fields) throws Exception {
        // The random UUID makes the name unique, which the find-by-name assertions rely on.
        String name = "eq-" + UUID.randomUUID();
        // The fields map may be immutable, so it is copied into a HashMap before name is added.
        Map<String, Object> body = new HashMap<>(fields);
        body.put("name", name);
        JsonNode value = json(201, "POST", P + entity, token, body);
        String id = value.get("id").asText();
        assertEquals(name, json(200, "GET", P + entity + "/id/" + id, token, null).get("name").asText());
        // Lookup by name uses the family's "-ref" path, not the entity path.
        assertEquals(id, json(200, "GET", P + entity + "-ref/name/" + name, token, null).get("id").asText());
        // The finder path can differ from the entity's; for example "equipment-status" is queried
        // under "equipment-statuse".
        assertEquals(id, json(200, "POST", P + finder + "/find", token, Map.of("name", Map.of("eq", name))).get(0).get("id").asText());
        ((ObjectNode) value).put("name", name + "-2");
        ok("PUT", P + entity, token, value);
        assertEquals(name + "-2", json(200, "GET", P + entity + "/id/" + id, token, null).get("name").asText());
        ok("DELETE", P + entity + "/" + id + "/HARD", token, null);
        // After the hard delete, any non-2xx answer to the GET passes.
        assertFalse(call("GET", P + entity + "/id/" + id, token, null).statusCode() / 100 == 2);
    }

    static String equipment(String token) throws Exception {
        // Each call creates a new home institution, because an equipment needs one.
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", "home-" + UUID.randomUUID())).get("id").asText();
        return json(201, "POST", P + "equipment", token, Map.of("name", "eq-" + UUID.randomUUID(), "homeInstitution", Map.of("id", home)))
                .get("id").asText();
    }

    /**
     * Checks that a find-or-create call makes the entity once and then finds it.
     */
    private static String findOrCreate(String token, String path) throws Exception {
        // Both calls are POSTs with no body that expect 201; only the "new" flag tells creation
        // from lookup.
        JsonNode created = json(201, "POST", P + path, token, null);
        assertTrue(created.get("new").asBoolean());
        JsonNode found = json(201, "POST", P + path, token, null);
        assertFalse(found.get("new").asBoolean());
        // Both calls must return the same id, which shows the second call found the first call's
        // entity.
        assertEquals(created.get("value").get("id"), found.get("value").get("id"));
        return created.get("value").get("id").asText();
    }

    /**
     * A root found or created by its path, a child added under it: the root's node and the tree
     * hold the child.
     */
    private static void tree(String token, String entity) throws Exception {
        String name = "r-" + UUID.randomUUID();
        // The root's name is part of the find-or-create path; the child is attached to it through
        // hierarchyInfo.parentId.
        String root = findOrCreate(token, entity + "/find-or-create/" + name);
        String child = json(201, "POST", P + entity, token, Map.of("name", "c-" + UUID.randomUUID(),
                "hierarchyInfo", Map.of("parentId", root))).get("id").asText();
        // The root's node must list the new child as its first child.
        assertEquals(child, json(200, "GET", P + entity + "-node/" + root, token, null).get("children").get(0).get("value").get("id").asText());
        // A tree-refs query on the root's name must return a tree whose root value is the root.
        JsonNode trees = json(200, "POST", P + entity + "/tree-refs", token, Map.of("name", Map.of("eq", name)));
        assertEquals(root, trees.get(0).get("value").get("id").asText());
    }

    @Test
    void types() throws Exception {
        String token = admin();
        family(token, "equipment-type", "equipment-type", Map.of());
        tree(token, "equipment-type");
    }

    @Test
    void models() throws Exception {
        String token = admin();
        // A model needs a type, so a type is found or created first and its id passed in.
        String type = findOrCreate(token, "equipment-type/find-or-create/t-" + UUID.randomUUID());
        family(token, "equipment-model", "equipment-model", Map.of("type", Map.of("id", type)));
        tree(token, "equipment-model");
    }

    @Test
    void items() throws Exception {
        String token = admin();
        // An item needs an existing equipment, made here by equipment().
        family(token, "equipment-item", "equipment-item", Map.of("equipment", Map.of("id", equipment(token)), "quantity", 2));
    }

    @Test
    void compositions() throws Exception {
        String token = admin();
        String equipment = equipment(token);
        // The composition lists the same equipment as its own component, with quantity 3.
        family(token, "equipment-composition", "equipment-composition", Map.of("equipment", Map.of("id", equipment),
                "composition", List.of(Map.of("equipments", List.of(Map.of("id", equipment)), "quantity", 3))));
        findOrCreate(token, "equipment-composition/find-or-create/c-" + UUID.randomUUID());
    }

    @Test
    void acquisitions() throws Exception {
        String token = admin();
        // The acquisition-status path carries a name segment and then a type segment.
        String status = findOrCreate(token, "equipment-acquisition-status/find-or-create/a-" + UUID.randomUUID() + "/ORDERED");
        family(token, "equipment-acquisition", "equipment-acquisition", Map.of("status", Map.of("id", status),
                "order", Map.of("orderDate", "2026-01-02T00:00:00Z")));
    }

    @Test
    void acquisitionStatuses() throws Exception {
        // The finder path here is "equipment-acquisition-statuse", unlike the entity path.
        family(admin(), "equipment-acquisition-status", "equipment-acquisition-statuse", Map.of("type", "ADMITTED"));
    }

    @Test
    void statuses() throws Exception {
        String token = admin();
        family(token, "equipment-status", "equipment-statuse", Map.of("type", "BROKEN"));
        findOrCreate(token, "equipment-status/find-or-create/s-" + UUID.randomUUID() + "/LOST");
    }

    @Test
    void itemLogs() throws Exception {
        String token = admin();
        // The log's "equipment" field refers to this item's id, not to the equipment's.
        String item = json(201, "POST", P + "equipment-item", token, Map.of("equipment", Map.of("id", equipment(token)))).get("id").asText();
        // The action is found or created with the name and type given as path segments.
        String action = findOrCreate(token, "equipment-item-log-action/find-or-create/l-" + UUID.randomUUID() + "/BORROW");
        family(token, "equipment-item-log", "equipment-item-log", Map.of("equipment", Map.of("id", item), "action", Map.of("id", action),
                "quantity", 1));
    }

    @Test
    void itemLogActions() throws Exception {
        family(admin(), "equipment-item-log-action", "equipment-item-log-action", Map.of("type", "RETURN"));
    }
}
