/*
 * Reuses name and home from the supplier jobs test, so every supplier here has a unique name and
 * its own new home institution. Each test sends a legal-entity type with only part of the related
 * data and checks what the saved supplier carries back.
 */
package net.obnevex.protos.purchasing.suppliers;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.purchasing.suppliers.InvcSuppliersJobsTest.home;
import static net.obnevex.protos.purchasing.suppliers.InvcSuppliersJobsTest.name;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;

/**
 * The supplier interceptor's rules: a person supplier gets its identity found or created from the
 * snapshot sent, a corporate one its institution snapshot, and an unknown institution refuses the
 * save.
 */
class InvcSuppliersRulesTest {

    @Test
    void aPersonSupplierGetsItsIdentityFromItsSnapshot() throws Exception {
        String token = admin();
        String last = "L" + name();
        JsonNode s = json(201, "POST", "/suppliers/supplier", token, Map.of("name", name(), "homeInstitution", home(token),
                "legalEntityType", "PERSON", "identitySnapshot", Map.of("person", Map.of("firstName", "Ada", "lastName", last))));
        // The snapshot sent has no id, so an identity reference equal to the snapshot's id shows
        // that a single identity was made and linked to both.
        String identity = s.get("identity").get("id").asText();
        assertEquals(identity, s.get("identitySnapshot").get("id").asText());
        // Reading the identity back by id shows it was stored with the snapshot's last name, not
        // only echoed in the reply.
        assertEquals(last, json(200, "GET", "/identities/identity/id/" + identity, token, null).get("person").get("lastName").asText());
    }

    @Test
    void aCorporateSupplierGetsItsInstitutionSnapshotAndAnUnknownOneIsRefused() throws Exception {
        String token = admin();
        String n = name();
        String inst = json(201, "POST", "/institutions/institution", token,
                Map.of("name", n, "adminFirstName", "Ann", "adminLastName", "Lee")).get("id").asText();
        // Only the institution id is sent, so the name checked below has to come from the stored
        // institution.
        JsonNode s = json(201, "POST", "/suppliers/supplier", token, Map.of("name", name(), "homeInstitution", home(token),
                "legalEntityType", "CORPORATE", "institution", Map.of("id", inst)));
        assertEquals(n, s.get("institutionSnapshot").get("name").asText());
        assertEquals(n, s.get("institution").get("name").asText());
        // Any status but 201 passes, so this checks only that no supplier is created, not which
        // error is given.
        assertNotEquals(201, TestApp.call("POST", "/suppliers/supplier", token, Map.of("name", name(), "homeInstitution", home(token),
                "legalEntityType", "CORPORATE", "institution", Map.of("id", "000000000000000000000000"))).statusCode());
        assertTrue(json(200, "DELETE", "/suppliers/supplier/" + s.get("id").asText() + "/HARD", token, null).asBoolean());
    }
}
