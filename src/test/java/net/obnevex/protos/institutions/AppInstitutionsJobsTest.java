/*
 * Exercises each entity family of the /institutions endpoints over HTTP with an admin token. Most
 * tests go through addFindUpdate, which checks the add, the reads by id and by ref, a name query
 * and an update. They then end with remove, which hard-deletes the row and checks for 404. Rows
 * that refer to others, such as a department pointing at a home institution and a department type,
 * are removed before what they refer to. Every name comes from name(), so one name query finds
 * exactly the row under test. A few checks call AppInstitutionsModule directly through
 * TestApp.asAdmin.
 */
package net.obnevex.protos.institutions;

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
import net.obnevex.protos.institutions.infra.query.AppInstitutionTypeQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.junit.jupiter.api.Test;

/**
 * The /institutions job on the started program (its store is PostgreSQL): each entity family added,
 * found, updated and removed through HTTP.
 */
class AppInstitutionsJobsTest {

    /**
     * The first 8 characters of a UUID are hex digits with no hyphen, so "i" plus them is a
     * 9-character name that is safe in a URL path.
     */
    static String name() {
        return "i" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Adds body under path, finds it by id and by a query on its name, updates its short name, and
     * gives the stored entity; removal is left to the caller.
     */
    static JsonNode addFindUpdate(String token, String path, Map<String, Object> body) throws Exception {
        JsonNode added = json(201, "POST", "/institutions/" + path, token, body);
        String id = added.get("id").asText();
        String name = added.get("name").asText();
        // Reading back by id must return the name the add answered with.
        assertEquals(name, json(200, "GET", "/institutions/" + path + "/id/" + id, token, null).get("name").asText());
        // The id-ref endpoint gives a reference to the entity; only its id is compared.
        assertEquals(id, json(200, "GET", "/institutions/" + path + "/id-ref/" + id, token, null).get("id").asText());
        JsonNode found = json(200, "POST", "/institutions/" + path + "/find", token, Map.of("name", Map.of("eq", name)));
        // The name is unique to this run, so an "eq" query on it must match exactly one row.
        assertEquals(1, found.size());
        ((ObjectNode) added).put("shortName", "S" + name);
        // The PUT sends the whole added body with only shortName changed; the fresh read below
        // shows the stored result.
        json(200, "PUT", "/institutions/" + path, token, added);
        return json(200, "GET", "/institutions/" + path + "/id/" + id, token, null);
    }

    static void remove(String token, String path, String id) throws Exception {
        // HARD removal answers true, and afterwards a read by id answers 404 rather than a
        // soft-deleted row.
        assertTrue(json(200, "DELETE", "/institutions/" + path + "/" + id + "/HARD", token, null).asBoolean());
        assertEquals(404, TestApp.call("GET", "/institutions/" + path + "/id/" + id, token, null).statusCode());
    }

    @Test
    void institutionTypes() throws Exception {
        String token = admin();
        String n = name();
        JsonNode t = addFindUpdate(token, "institution-type", Map.of("name", n));
        assertEquals("S" + n, t.get("shortName").asText());
        assertEquals(t.get("id").asText(), json(200, "GET", "/institutions/institution-type/name/" + n, token, null).get("id").asText());
        // Find-or-create on an existing name still answers 201, but the wrapped value carries the
        // existing id.
        assertEquals(t.get("id").asText(), json(201, "POST", "/institutions/institution-type/find-or-create/" + n, token, null).get("value").get("id").asText());
        remove(token, "institution-type", t.get("id").asText());
    }

    @Test
    void aSoftRemovedInstitutionTypeLeavesTheListingUntilDeletedOnesAreAskedFor() throws Exception {
        String token = admin();
        String n = name();
        String id = json(201, "POST", "/institutions/institution-type", token, Map.of("name", n)).get("id").asText();
        // A SOFT removal still answers true while keeping the row stored.
        assertTrue(json(200, "DELETE", "/institutions/institution-type/" + id + "/SOFT", token, null).asBoolean());
        // The HTTP find leaves soft-deleted rows out, so the name query now matches none.
        assertEquals(0, json(200, "POST", "/institutions/institution-type/find", token, Map.of("name", Map.of("eq", n))).size());
        AppInstitutionsModule module = TestApp.context().getBean(AppInstitutionsModule.class);
        // A module query that asks for deleted rows by name still finds the soft-removed type.
        assertEquals(id, TestApp.asAdmin(
                () -> module.findInstitutionTypesByQuery(new AppInstitutionTypeQuery().whereName().is(n).whereDeleted().is(true))).get(0).getId());
        // A HARD removal is still needed here, since the soft one left the row in the store.
        remove(token, "institution-type", id);
    }

    @Test
    void institutions() throws Exception {
        String token = admin();
        String n = name();
        JsonNode i = addFindUpdate(token, "institution", Map.of("name", n, "adminFirstName", "Ann", "adminLastName", "Lee"));
        String id = i.get("id").asText();
        assertEquals("S" + n, i.get("shortName").asText());
        assertEquals(id, json(200, "GET", "/institutions/institution/name/" + n, token, null).get("id").asText());
        assertEquals(id, json(201, "POST", "/institutions/institution/find-or-create/" + n, token, null).get("value").get("id").asText());
        // The child points at the institution through hierarchyInfo.parentId; this is what the
        // ancestor queries below follow.
        String child = json(201, "POST", "/institutions/institution", token, Map.of("name", n + "C", "hierarchyInfo", Map.of("parentId", id))).get("id").asText();
        assertEquals(1, json(200, "GET", "/institutions/institution-node/" + id, token, null).get("children").size());
        String find = "/institutions/institution/find";
        // ancestorId matches rows below the given id, not the id itself, so the parent's id yields
        // the child.
        assertEquals(child, json(200, "POST", find, token, Map.of("ancestorId", Map.of("eq", id))).get(0).get("id").asText());
        // Listing both ids still yields the child first: the child has the parent as ancestor, and
        // nothing lies below the child.
        assertEquals(child, json(200, "POST", find, token, Map.of("ancestorId", Map.of("in", List.of(id, child)))).get(0).get("id").asText());
        // selfOrAncestorId also counts the given row, so the parent plus its child makes 2.
        assertEquals(2, json(200, "POST", find, token, Map.of("selfOrAncestorId", Map.of("in", List.of(id)))).size());
        JsonNode tree = json(200, "POST", "/institutions/institution/tree-refs", token, Map.of("selfOrAncestorId", Map.of("in", List.of(id))));
        // The tree answer nests refs: the parent node's first child wraps the child's ref under
        // "value".
        assertEquals(child, tree.get(0).get("children").get(0).get("value").get("id").asText());
        // The child is removed before its parent.
        remove(token, "institution", child);
        remove(token, "institution", id);
    }

    @Test
    void homeInstitutions() throws Exception {
        String token = admin();
        String n = name();
        JsonNode h = addFindUpdate(token, "home-institution", Map.of("name", n));
        assertEquals("S" + n, h.get("shortName").asText());
        // The ref lookup by name returns the same id as the stored home institution.
        assertEquals(h.get("id").asText(), json(200, "GET", "/institutions/home-institution-ref/name/" + n, token, null).get("id").asText());
        remove(token, "home-institution", h.get("id").asText());
    }

    @Test
    void activities() throws Exception {
        String token = admin();
        String n = name();
        JsonNode t = addFindUpdate(token, "activity-type", Map.of("name", n + "T"));
        // The activity refers to its type by id, so the type is created first and removed last.
        JsonNode a = addFindUpdate(token, "activity", Map.of("name", n, "activityType", Map.of("id", t.get("id").asText())));
        assertEquals(t.get("id").asText(), a.get("activityType").get("id").asText());
        assertEquals(a.get("id").asText(), json(201, "POST", "/institutions/activity/find-or-create/" + n, token, null).get("value").get("id").asText());
        remove(token, "activity", a.get("id").asText());
        remove(token, "activity-type", t.get("id").asText());
    }

    @Test
    void departmentsAndServices() throws Exception {
        String token = admin();
        String n = name();
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", n + "H")).get("id").asText();
        JsonNode t = addFindUpdate(token, "department-type", Map.of("name", n + "T"));
        JsonNode d = addFindUpdate(token, "department", Map.of("name", n, "homeInstitution", Map.of("id", home),
                "departmentType", Map.of("id", t.get("id").asText())));
        String did = d.get("id").asText();
        // A department is looked up by name within one home institution, whose id is the last path
        // segment.
        assertEquals(did, json(200, "GET", "/institutions/department/name/" + n + "/" + home, token, null).get("id").asText());
        // A service points at both the home institution and the department created above.
        JsonNode s = addFindUpdate(token, "institution-svc", Map.of("name", n + "S", "homeInstitution", Map.of("id", home),
                "department", Map.of("id", did)));
        assertEquals(did, s.get("department").get("id").asText());
        assertEquals(s.get("id").asText(), json(200, "GET", "/institutions/institution-svc/name/" + n + "S/" + home, token, null).get("id").asText());
        // Removal runs in reverse of creation, so no row is removed while another still refers to
        // it.
        remove(token, "institution-svc", s.get("id").asText());
        remove(token, "department", did);
        remove(token, "department-type", t.get("id").asText());
        remove(token, "home-institution", home);
    }

    @Test
    void areas() throws Exception {
        String token = admin();
        String n = name();
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", n + "H")).get("id").asText();
        JsonNode t = addFindUpdate(token, "area-type", Map.of("name", n + "T"));
        JsonNode a = addFindUpdate(token, "area", Map.of("name", n, "homeInstitution", Map.of("id", home),
                "areaType", Map.of("id", t.get("id").asText())));
        assertEquals(a.get("id").asText(), json(200, "GET", "/institutions/area/name/" + n + "/" + home, token, null).get("id").asText());
        // Area find-or-create is also scoped to a home institution, and it returns the existing
        // area.
        assertEquals(a.get("id").asText(), json(201, "POST", "/institutions/area/find-or-create/" + n + "/" + home, token, null).get("value").get("id").asText());
        remove(token, "area", a.get("id").asText());
        remove(token, "area-type", t.get("id").asText());
        remove(token, "home-institution", home);
    }

    @Test
    void institutionUsers() throws Exception {
        String token = admin();
        String n = name();
        String inst = json(201, "POST", "/institutions/institution", token, Map.of("name", n)).get("id").asText();
        // The user comes from the /users endpoints, since the link needs a stored user id.
        String uid = json(201, "POST", "/users/user", token, Map.of("shortName", n, "name", n, "firstName", "Ada", "lastName", "Lee")).get("id").asText();
        Map<String, Object> user = Map.of("id", uid);
        JsonNode u = json(201, "POST", "/institutions/institution-user", token, Map.of("name", n + "U", "institution", Map.of("id", inst), "user", user));
        assertEquals(u.get("id").asText(), json(200, "GET", "/institutions/institution-user/name/" + n + "U", token, null).get("id").asText());
        assertEquals(1, json(200, "POST", "/institutions/institution-user/find", token, Map.of("institution", Map.of("in", List.of(Map.of("id", inst))))).size());
        // findValuesAsText gathers every "id" at any depth of the answer, so the institution's id
        // is found wherever it sits in the returned refs.
        assertEquals(inst, json(200, "POST", "/institutions/institution-user-ref/find", token, user).findValuesAsText("id").stream().filter(inst::equals).findFirst().get());
        // The body is an institution ref, and the answer's first element carries the linked user's
        // id.
        assertEquals(uid, json(200, "POST", "/institutions/institution-userr-ref/find", token, Map.of("id", inst)).get(0).get("id").asText());
        // Bulk removal of links answers a map from each id to true.
        assertTrue(json(200, "DELETE", "/institutions/institution-user", token, List.of(u.get("id").asText())).get(u.get("id").asText()).asBoolean());
        remove(token, "institution", inst);
    }

    @Test
    void legalStatuses() throws Exception {
        String token = admin();
        String n = name();
        // A legal status carries a type; CORPORATE is also used to filter the find below.
        JsonNode l = json(201, "POST", "/institutions/institution-legalstatus", token, Map.of("name", n, "type", "CORPORATE"));
        String id = l.get("id").asText();
        assertEquals(id, json(200, "GET", "/institutions/institution-legalstatus/name/" + n, token, null).get("id").asText());
        JsonNode found = json(200, "POST", "/institutions/institution-legalstatus/find", token, Map.of("name", Map.of("eq", n), "type", Map.of("eq", "CORPORATE")));
        assertEquals(1, found.size());
        ((ObjectNode) l).put("shortName", "S" + n);
        // The PUT answers with the updated entity, so the new short name is checked without a
        // second read.
        assertEquals("S" + n, json(200, "PUT", "/institutions/institution-legalstatus", token, l).get("shortName").asText());
        assertTrue(json(200, "DELETE", "/institutions/institution-legalstatus", token, List.of(id)).get(id).asBoolean());
    }
}
