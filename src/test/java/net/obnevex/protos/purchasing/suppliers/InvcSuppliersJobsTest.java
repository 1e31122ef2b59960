/*
 * Drives the running program's /suppliers endpoints over HTTP with an admin token. Small helpers
 * make unique names, turn a stored entity into an id-and-name reference, and run the shared add,
 * lookup, update and hard-remove cycle. Each test therefore builds its entities in dependency
 * order and removes them in reverse. The first test links a supplier to a type, a group and an
 * activity and queries by each link; the second checks that a supplier-user pair is stored only
 * once.
 */
package net.obnevex.protos.purchasing.suppliers;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;

/**
 * The /suppliers job on the started program: suppliers and their types, groups, activities and
 * users added, found, updated and removed through HTTP.
 */
class InvcSuppliersJobsTest {

    /**
     * Gives s plus a random eight-character suffix, so the name lookups and eq queries below match
     * only what this run created.
     */
    static String name() {
        return "s" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Builds the id-and-name reference form the endpoints take for linked entities; the node must
     * carry both fields, or get returns null and asText throws.
     */
    static Map<String, Object> ref(JsonNode e) {
        return Map.of("id", e.get("id").asText(), "name", e.get("name").asText());
    }

    /**
     * Adds body under path, finds it by id, id-ref, name and a query on its name, updates its short
     * name and gives the stored entity.
     */
    static JsonNode addFindUpdate(String token, String path, Map<String, Object> body) throws Exception {
        // The lookups below use the id and name from the server's reply, not from the body sent.
        JsonNode added = json(201, "POST", "/suppliers/" + path, token, body);
        String id = added.get("id").asText();
        String name = added.get("name").asText();
        assertEquals(id, json(200, "GET", "/suppliers/" + path + "/id-ref/" + id, token, null).get("id").asText());
        assertEquals(id, json(200, "GET", "/suppliers/" + path + "/name/" + name, token, null).get("id").asText());
        // The name is unique to this run, so an eq query on it must give exactly one match.
        assertEquals(1, json(200, "POST", "/suppliers/" + path + "/find", token, Map.of("name", Map.of("eq", name))).size());
        ((ObjectNode) added).put("shortName", "S" + name);
        // The whole added node goes back with only shortName changed, so the update also
        // round-trips every other field the server returned.
        json(200, "PUT", "/suppliers/" + path, token, added);
        JsonNode stored = json(200, "GET", "/suppliers/" + path + "/id/" + id, token, null);
        assertEquals("S" + name, stored.get("shortName").asText());
        return stored;
    }

    /**
     * Each call creates a new home institution, so two calls give two different institutions.
     */
    static Map<String, Object> home(String token) throws Exception {
        return Map.of("id", json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText());
    }

    static void remove(String token, String path, String id) throws Exception {
        // A HARD remove must answer true, and a later lookup by id must give 404, showing the
        // entity can no longer be found.
        assertTrue(json(200, "DELETE", "/suppliers/" + path + "/" + id + "/HARD", token, null).asBoolean());
        assertEquals(404, TestApp.call("GET", "/suppliers/" + path + "/id/" + id, token, null).statusCode());
    }

    @Test
    void suppliersWithTheirTypesGroupsAndActivities() throws Exception {
        String token = admin();
        // Type, group, activity type and activity are made first because the activity and the
        // supplier refer to them.
        JsonNode type = addFindUpdate(token, "supplier-type", Map.of("name", name()));
        JsonNode group = addFindUpdate(token, "supplier-group", Map.of("name", name()));
        JsonNode activityType = addFindUpdate(token, "activity-type", Map.of("name", name()));
        JsonNode activity = addFindUpdate(token, "activity", Map.of("name", name(), "activityType", ref(activityType)));
        assertEquals(activityType.get("id").asText(), activity.get("activityType").get("id").asText());
        JsonNode supplier = addFindUpdate(token, "supplier", Map.of("name", name(), "homeInstitution", home(token), "supplierType", ref(type),
                "supplierGroup", ref(group), "activity", ref(activity)));
        String id = supplier.get("id").asText();
        assertEquals(group.get("id").asText(), supplier.get("supplierGroup").get("id").asText());
        assertEquals(type.get("id").asText(), supplier.get("supplierType").get("id").asText());
        // found by its group, type or activity alone, beside a supplier of none of them
        JsonNode other = json(201, "POST", "/suppliers/supplier", token, Map.of("name", name(), "homeInstitution", home(token)));
        // Each query filters on one link alone; the type filter's query field is type, not
        // supplierType.
        for (Map<String, Object> q : List.of(Map.<String, Object>of("supplierGroup", Map.of("eq", ref(group))),
                Map.<String, Object>of("type", Map.of("eq", ref(type))), Map.<String, Object>of("activity", Map.of("eq", ref(activity))))) {
            JsonNode found = json(200, "POST", "/suppliers/supplier/find", token, q);
            assertEquals(1, found.size(), q.toString());
            assertEquals(id, found.get(0).get("id").asText());
        }
        remove(token, "supplier", other.get("id").asText());
        String n = supplier.get("shortName").asText();
        // find-or-create on the existing short name, set to S plus the name by addFindUpdate, must
        // give the existing supplier's id in its value field, though it answers 201.
        assertEquals(id, json(201, "POST", "/suppliers/supplier/find-or-create/" + n, token, null).get("value").get("id").asText());
        // Removal runs in reverse order of creation: the supplier before what it refers to, and
        // the activity before its activity type.
        remove(token, "supplier", id);
        remove(token, "activity", activity.get("id").asText());
        remove(token, "activity-type", activityType.get("id").asText());
        remove(token, "supplier-group", group.get("id").asText());
        remove(token, "supplier-type", type.get("id").asText());
    }

    @Test
    void supplierUsersLinkAUserToASupplierOnce() throws Exception {
        String token = admin();
        Map<String, Object> home = home(token);
        JsonNode supplier = json(201, "POST", "/suppliers/supplier", token, Map.of("name", name(), "homeInstitution", home));
        String u = name();
        JsonNode user = json(201, "POST", "/users/user", token, Map.of("shortName", u, "name", u, "firstName", "Ann", "lastName", "Lee"));
        Map<String, Object> link = Map.of("supplier", ref(supplier), "user", ref(user), "homeInstitution", home);
        JsonNode su = json(201, "POST", "/suppliers/supplier-user", token, link);
        String id = su.get("id").asText();
        // named after the stored user's long name, which the ref that is sent does not carry
        assertEquals(supplier.get("name").asText() + "/Ann Lee", su.get("name").asText());
        assertEquals(id, json(200, "POST", "/suppliers/supplier-user/find", token,
                Map.of("supplier", Map.of("eq", ref(supplier)))).get(0).get("id").asText());
        // Sending the same supplier and user again must not create a second link.
        assertNotEquals(201, TestApp.call("POST", "/suppliers/supplier-user", token, link).statusCode());
        // A link naming only the supplier, with no user or home institution, must also be refused.
        assertNotEquals(201, TestApp.call("POST", "/suppliers/supplier-user", token, Map.of("supplier", ref(supplier))).statusCode());
        // an update that keeps the pair is no duplicate of the mapping itself
        ((ObjectNode) su).put("shortName", "S" + u);
        // Saving the link with its own pair unchanged must still answer 200, so the duplicate
        // check has to leave out the link being saved.
        json(200, "PUT", "/suppliers/supplier-user", token, su);
        assertEquals("S" + u, json(200, "GET", "/suppliers/supplier-user/id/" + id, token, null).get("shortName").asText());
        remove(token, "supplier-user", id);
        remove(token, "supplier", supplier.get("id").asText());
    }
}
