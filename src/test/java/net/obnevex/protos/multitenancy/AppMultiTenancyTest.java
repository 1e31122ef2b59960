package net.obnevex.protos.multitenancy;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;

/**
 * /multi-tenancy on the started program.
 */
class AppMultiTenancyTest {

    @Test
    void aTenantIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        JsonNode added = json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", "acme", "name", "Acme", "enabled", true));
        assertEquals(Set.of("protos", "acme"), Set.copyOf(json(200, "GET", "/multi-tenancy/tenant-data-list", token, null).findValuesAsText("id")));
        assertEquals("Acme", json(200, "GET", "/multi-tenancy/tenant-data/id/acme", token, null).get("storedConfig").get("name").asText());
        ((ObjectNode) added).put("name", "Acme2");
        json(200, "PUT", "/multi-tenancy/tenant", token, added);
        assertEquals("Acme2", json(200, "GET", "/multi-tenancy/tenant-data/id/acme", token, null).get("storedConfig").get("name").asText());
        assertTrue(json(200, "DELETE", "/multi-tenancy/tenant/acme", token, null).asBoolean());
        assertEquals("DATABASE_PER_TENANT", json(200, "GET", "/multi-tenancy/action/reload-app-tenant-manager-config", token, null).get("strategy").asText());
    }
}
