/*
 * Drives the identity endpoints of the running application over HTTP with an admin token. It also
 * calls AppIdentityBusiness and AppIdentityType directly for cases a request cannot express. Every
 * test builds its names from unique(), so its rows cannot collide with seeded data or with rows
 * left by earlier runs. Each json() call is given the status the request must answer with. ids()
 * reduces list or paginated answers to plain id lists, so results compare with List.of(...).
 * Direct business calls are wrapped in Sudo.callAsTenant with the "protos" tenant.
 */
package net.obnevex.protos.identities;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppIdentityExt;
import net.obnevex.protos.identities.infra.model.AppIdentityType;
import net.obnevex.protos.identities.service.impl.business.AppIdentityBusiness;

import org.junit.jupiter.api.Test;

/**
 * /identities on the started program, and the rules of its business classes, interceptors and
 * Mongo repository.
 */
class AppIdentitiesTest {

    /**
     * Joins two random UUIDs, strips every character outside a to f, and keeps six letters. For
     * example, a UUID starting "1a2b3c4d-5e6f" keeps "abcdef". The result has no digits or
     * hyphens, so names like "L" + unique() stay plain words in URL paths such as
     * /name/Ada%20Labcdef.
     */
    private static String unique() {
        return (UUID.randomUUID() + "" + UUID.randomUUID()).replaceAll("[^a-f]", "").substring(0, 6);
    }

    private static Map<String, Object> person(String first, String last) {
        return Map.of("person", Map.of("firstName", first, "lastName", last));
    }

    /**
     * Jackson's findParents returns each object, at any depth, that carries a "trace" field. Every
     * stored entity is taken to have one, so the same helper reads both bare lists and wrapped
     * paginated answers. A nested object with its own trace would also be counted.
     */
    private static List<String> ids(JsonNode list) {
        return list.findParents("trace").stream().map(x -> x.get("id").asText()).toList();
    }

    @Test
    void anIdentityIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String last = "L" + unique();
        // CIN is expected to exist already as a key type; its id is needed to type the identity
        // key below.
        String cin = json(200, "GET", "/identities/identity-key-type/name/CIN", token, null).get("id").asText();
        JsonNode added = json(201, "POST", "/identities/identity", token, Map.of("name", "ignored",
                "person", Map.of("firstName", "Ada", "lastName", last),
                "identities", List.of(Map.of("id", last, "type", Map.of("id", cin)))));
        String id = added.get("id").asText();
        assertEquals("Ada " + last, added.get("name").asText());
        assertEquals(id, json(200, "GET", "/identities/identity/name/Ada%20" + last, token, null).get("id").asText());
        assertEquals(id, json(200, "GET", "/identities/identity-ref/name/Ada%20" + last, token, null).get("id").asText());
        // The identity key reuses the unique last name as its value, so a key-based find can only
        // match this identity.
        assertEquals(List.of(id), ids(json(200, "POST", "/identities/identity/find", token, Map.of("identityKey", Map.of("in", List.of(Map.of("id", last)))))));
        assertEquals(1, json(200, "POST", "/identities/identity/find/paginated", token, Map.of("lastName", last)).get("totalRecords").asInt());
        ((ObjectNode) added.get("person")).put("lastName", last + "x");
        json(200, "PUT", "/identities/identity", token, added);
        assertEquals("Ada " + last + "x", json(200, "GET", "/identities/identity/id/" + id, token, null).get("name").asText());
        // Find-or-create with an existing id answers 201 even though nothing is created; only the
        // "new" flag tells the two cases apart.
        assertFalse(json(201, "POST", "/identities/identity/find-or-create/" + id, token, null).get("new").asBoolean());
        // HARD removal deletes the row for good, so even the ref lookup below answers 404.
        assertTrue(json(200, "DELETE", "/identities/identity/" + id + "/HARD", token, null).asBoolean());
        assertEquals(404, call("GET", "/identities/identity/id-ref/" + id, token, null).statusCode());
    }

    @Test
    void keyTypesCivilitiesAndCivilStatusesAreAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        // Each row gives the singular path, the plural path used for bulk removal, the find path,
        // and the extra segment find-or-create needs. That extra segment is a gender for
        // civilities and a status for civil statuses.
        for (String[] e : new String[][]{{"identity-key-type", "identity-key-types", "identity-key-type/find", ""},
                {"civility", "civilities", "civility/find", "/FEMALE"}, {"civil-status", "civil-statuses", "civil-statuse/find", "/SINGLE"}}) {
            String name = "N" + unique();
            JsonNode added = json(201, "POST", "/identities/" + e[0], token, Map.of("name", name));
            String id = added.get("id").asText();
            ((ObjectNode) added).put("shortName", "S" + name);
            json(200, "PUT", "/identities/" + e[0], token, added);
            assertEquals("S" + name, json(200, "GET", "/identities/" + e[0] + "/name/" + name, token, null).get("shortName").asText());
            assertEquals(name, json(200, "GET", "/identities/" + e[0] + "/id-ref/" + id, token, null).get("name").asText());
            assertTrue(ids(json(200, "POST", "/identities/" + e[2], token, Map.of())).contains(id));
            assertFalse(json(201, "POST", "/identities/" + e[0] + "/find-or-create/" + name + e[3], token, null).get("new").asBoolean());
            // Bulk removal takes a list of ids and answers a map from each id to whether it was
            // removed.
            assertTrue(json(200, "DELETE", "/identities/" + e[1], token, List.of(id)).get(id).asBoolean());
            // Unlike the HARD delete in the first test, the bulk removal leaves the row readable
            // by id with trace.deleted set to true.
            assertTrue(json(200, "GET", "/identities/" + e[0] + "/id/" + id, token, null).get("trace").get("deleted").asBoolean());
        }
    }

    @Test
    void aRandomIdentityIsDrawnFromTheDemoDatasetsAndStoredData() throws Exception {
        String token = admin();
        // Stores at least one location, because the generated person must carry a birth location
        // (asserted below).
        json(201, "POST", "/locations/location", token, Map.of("name", "T" + unique()));
        JsonNode random = json(200, "GET", "/identities/action/generate-random-identity", token, null);
        JsonNode p = random.get("person");
        // First names come from a fixed demo list, so any other value means the generator drew
        // from elsewhere.
        assertTrue(List.of("Ahmed", "Mohamed", "Sami", "Amira", "Sonia", "Leila").contains(p.get("firstName").asText()));
        assertEquals(p.get("firstName").asText() + " " + p.get("lastName").asText(), random.get("name").asText());
        assertTrue(p.hasNonNull("birthLocation") && p.hasNonNull("civility") && random.get("identities").get(0).hasNonNull("type"));
        // The generated identity is not stored: it has no id until it is posted, as the last line
        // does.
        assertFalse(random.hasNonNull("id"));
        json(201, "POST", "/identities/identity", token, random);
    }

    @Test
    void aSnapshotIsMatchedByItsIdOrDiscriminantCreatedWhenUnmatchedAndMergedWithoutErasing() throws Exception {
        String token = admin();
        String last = "L" + unique();
        // With no id and no existing person of this name, the snapshot creates a new identity; the
        // endpoint answers 200, not 201.
        JsonNode created = json(200, "POST", "/identities/identity-by-snapshot/find-or-create", token,
                Map.of("person", Map.of("firstName", "Bo", "lastName", last), "observations", "first"));
        String id = created.get("id").asText();
        // The same names find the identity made above. The empty observations must not erase the
        // stored "first", while the new photo is added.
        JsonNode merged = json(200, "POST", "/identities/identity-by-snapshot/find-or-create", token,
                Map.of("person", Map.of("firstName", "Bo", "lastName", last), "observations", "", "photo", "p.png"));
        assertEquals(id, merged.get("id").asText());
        JsonNode stored = json(200, "GET", "/identities/identity/id/" + id, token, null);
        assertEquals("first", stored.get("observations").asText());
        assertEquals("p.png", stored.get("photo").asText());
        // A second identity with the same last name makes a last-name-only snapshot match two
        // rows.
        json(201, "POST", "/identities/identity", token, person("Cy", last));
        // Two candidates are refused with 400 rather than picking one; the message starts with the
        // count found.
        JsonNode ambiguous = json(400, "POST", "/identities/identity-by-snapshot/find-or-create", token, Map.of("person", Map.of("lastName", last)));
        assertTrue(ambiguous.get("message").asText().startsWith("ambiguous identity. Found 2"));
        // A snapshot with no name has nothing to match or create on, so it answers 404.
        json(404, "POST", "/identities/identity-by-snapshot/find-or-create", token, Map.of("observations", "no name"));
        // An explicit id that finds nothing gives 404, even though names are present. There is no
        // fallback to matching by name or creating.
        json(404, "POST", "/identities/identity-by-snapshot/find-or-create", token, Map.of("id", "000000000000000000000000", "person", Map.of("firstName", "Zed", "lastName", last)));
        // Exactly two identities carry this last name, so none of the refused calls above created
        // a row.
        assertEquals(2, json(200, "POST", "/identities/identity/find", token, Map.of("lastName", last)).size());

        AppIdentityBusiness business = TestApp.context().getBean(AppIdentityBusiness.class);
        // A null snapshot yields an error result, not an exception and not an empty result.
        assertTrue(Sudo.callAsTenant("protos", () -> business.findOrCreateIdentityBySnapshot(null)).isError());
        AppIdentity other = new AppIdentity();
        other.setId(json(200, "GET", "/identities/identity/name/Cy%20" + last, token, null).get("id").asText());
        other.setObservations("by ref");
        // The ref points at Bo while the snapshot carries Cy's id; the ref wins, and Bo's id comes
        // back.
        AppIdentity byRef = Sudo.callAsTenant("protos", () -> business.findOrCreateIdentityBySnapshot(new AppIdentityRef(id), other).get());
        assertEquals(id, byRef.getId());
        // A non-empty snapshot value replaces the stored one: Bo's "first" becomes "by ref".
        assertEquals("by ref", json(200, "GET", "/identities/identity/id/" + id, token, null).get("observations").asText());
    }
    @Test
    void aSnapshotWithNamesAndEmailKeepsTheStoredPersonAndContact() throws Exception {
        String token = admin();
        String last = "L" + unique();
        // Civility find-or-create answers with the entity wrapped under "value", next to the new
        // flag.
        String civility = json(201, "POST", "/identities/civility/find-or-create/C" + last + "/FEMALE", token, null).get("value").get("id").asText();
        String id = json(201, "POST", "/identities/identity", token, Map.of(
                "person", Map.of("firstName", "Ines", "lastName", last, "gender", "FEMALE", "civility", Map.of("id", civility)),
                "contact", Map.of("emailAddress", last + "@x.org", "phoneNumber", "+216 70 000 000", "city", "Sousse"))).get("id").asText();
        // The snapshot carries only names and an email, yet it must resolve to the stored identity
        // rather than a new one.
        assertEquals(id, json(200, "POST", "/identities/identity-by-snapshot/find-or-create", token, Map.of(
                "person", Map.of("firstName", "Ines", "lastName", last), "contact", Map.of("emailAddress", last + "@x.org"))).get("id").asText());
        JsonNode stored = json(200, "GET", "/identities/identity/id/" + id, token, null);
        // Fields missing from the snapshot are left as stored: civility, gender, phone and city
        // all survive the match.
        assertEquals(List.of(civility, "FEMALE", "+216 70 000 000", "Sousse"), List.of(stored.get("person").get("civility").get("id").asText(),
                stored.get("person").get("gender").asText(), stored.get("contact").get("phoneNumber").asText(), stored.get("contact").get("city").asText()));
    }

    @Test
    void anIdentityWithStudentInfoIsAddedReadBackAndFoundByType() throws Exception {
        String token = admin();
        String last = "L" + unique();
        // The info map is keyed by type name, and each entry repeats that type, here STUDENT.
        String id = json(201, "POST", "/identities/identity", token, Map.of("person", Map.of("firstName", "Stu", "lastName", last),
                "info", Map.of("STUDENT", Map.of("type", "STUDENT", "enabled", true)))).get("id").asText();
        assertTrue(json(200, "GET", "/identities/identity/id/" + id, token, null).get("info").get("STUDENT").get("enabled").asBoolean());
        // The type filter matches on the keys of the info map: STUDENT finds the identity, TEACHER
        // finds nothing.
        assertEquals(List.of(id), ids(json(200, "POST", "/identities/identity/find", token, Map.of("lastName", last, "type", Map.of("in", List.of("STUDENT"))))));
        assertEquals(List.of(), ids(json(200, "POST", "/identities/identity/find", token, Map.of("lastName", last, "type", Map.of("in", List.of("TEACHER"))))));
    }

    @Test
    void aTypeListFindsTheIdentitiesOfAnyOfItsTypesAndAnUnknownRefFindsNone() throws Exception {
        String token = admin();
        String last = "L" + unique();
        String id = json(201, "POST", "/identities/identity", token, Map.of("person", Map.of("firstName", "Stu", "lastName", last),
                "info", Map.of("STUDENT", Map.of("type", "STUDENT", "enabled", true)))).get("id").asText();
        // An "in" list matches when the identity has any one of the listed types.
        assertEquals(List.of(id), ids(json(200, "POST", "/identities/identity/find", token,
                Map.of("lastName", last, "type", Map.of("in", List.of("STUDENT", "TEACHER"))))));
        AppIdentityBusiness business = TestApp.context().getBean(AppIdentityBusiness.class);
        assertTrue(Sudo.callAsTenant("protos", () -> business.findOrCreateIdentityBySnapshot(
                new AppIdentityRef("000000000000000000000000"), null)).isEmpty());
    }

    @Test
    void aDiscriminantPrefersAKeyOrEmailMatchAndDropsConflicts() throws Exception {
        String token = admin();
        String last = "L" + unique();
        String cin = json(200, "GET", "/identities/identity-key-type/name/CIN", token, null).get("id").asText();
        String passport = json(200, "GET", "/identities/identity-key-type/name/Passport", token, null).get("id").asText();
        String a = json(201, "POST", "/identities/identity", token, Map.of("person", Map.of("firstName", "Al", "lastName", last),
                "identities", List.of(Map.of("id", last, "type", Map.of("id", cin))))).get("id").asText();
        String b = json(201, "POST", "/identities/identity", token, Map.of("person", Map.of("firstName", "Bea", "lastName", last),
                "contact", Map.of("emailAddress", last + "@x.org"))).get("id").asText();
        String find = "/identities/identity/find";
        // Identity a holds the CIN key while b shares the last name. The key match keeps only a,
        // though the last name alone would give both.
        assertEquals(List.of(a), ids(json(200, "POST", find, token, Map.of("identityDiscriminant",
                Map.of("lastName", last, "identities", List.of(Map.of("id", last, "type", Map.of("id", cin))))))));
        // The same key value under the Passport type matches nothing. A key must agree on both
        // value and type, and the conflicting key is not dropped in favour of the other fields.
        assertEquals(List.of(), ids(json(200, "POST", find, token, Map.of("identityDiscriminant",
                Map.of("identities", List.of(Map.of("id", last, "type", Map.of("id", passport))))))));
        // A key value without a type matches nothing either.
        assertEquals(List.of(), ids(json(200, "POST", find, token, Map.of("identityDiscriminant",
                Map.of("identities", List.of(Map.of("id", last)))))));
        // The email matches b even though the first name "Nobody" conflicts; the conflicting name
        // is dropped.
        assertEquals(List.of(b), ids(json(200, "POST", find, token, Map.of("identityDiscriminant",
                Map.of("firstName", "Nobody", "emails", List.of(last + "@x.org"))))));
        // With no key or email, first and last names together narrow the match to a.
        assertEquals(List.of(a), ids(json(200, "POST", find, token, Map.of("identityDiscriminant", Map.of("firstName", "Al", "lastName", last)))));
        assertEquals(2, ids(json(200, "POST", find, token, Map.of("identityDiscriminant", Map.of("lastName", last)))).size());
    }

    @Test
    void refusals() throws Exception {
        String token = admin();
        String last = "L" + unique();
        // A bare name without person first and last names is refused; the name is not taken as
        // given.
        assertEquals("Missing Identity Name", json(400, "POST", "/identities/identity", token, Map.of("name", last)).get("message").asText());
        // Find-or-create by an id that matches nothing answers 400 here.
        json(400, "POST", "/identities/identity/find-or-create/" + last, token, null);
        String a = json(201, "POST", "/identities/identity", token, person("Di", last)).get("id").asText();
        // The request names one stored id and one unknown id; it answers 404 as a whole.
        json(404, "DELETE", "/identities/identities", token, List.of(a, "000000000000000000000000"));
        // The stored identity from the refused bulk removal is still readable.
        json(200, "GET", "/identities/identity/id/" + a, token, null);
        // A "nin" exclusion on userGroup is refused with 400 rather than ignored.
        assertEquals("Exclusions are not supported", json(400, "POST", "/identities/identity/find", token,
                Map.of("userGroup", Map.of("nin", List.of(Map.of("id", "g"))))).get("message").asText());
        // Registering a type name that already exists throws, as "Staff" does here.
        assertThrows(IllegalArgumentException.class, () -> AppIdentityType.register("Staff", AppIdentityExt.class));
        String type = "T" + unique().toUpperCase();
        // An uppercase name never registered before is accepted once; the next line shows the same
        // name refused a second time.
        AppIdentityType.register(type, AppIdentityExt.class);
        assertThrows(IllegalArgumentException.class, () -> AppIdentityType.register(type, AppIdentityExt.class));
    }

    @Test
    void civilitiesAreFilteredByGender() throws Exception {
        String token = admin();
        String name = "C" + unique();
        String id = json(201, "POST", "/identities/civility/find-or-create/" + name + "/FEMALE", token, null).get("value").get("id").asText();
        // The gender filter uses the "eq" operator on the civility's stored gender, so the FEMALE
        // civility shows up under FEMALE only.
        assertTrue(ids(json(200, "POST", "/identities/civility/find", token, Map.of("gender", Map.of("eq", "FEMALE")))).contains(id));
        assertFalse(ids(json(200, "POST", "/identities/civility/find", token, Map.of("gender", Map.of("eq", "MALE")))).contains(id));
    }
}
