package net.obnevex.protos.multitenancy.admin;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;

/**
 * /multitenancy-admin on the started program.
 */
class AppMultiTenancyAdminTest {

    @Test
    void aTenantIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String id = "adm" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode added = json(201, "POST", "/multitenancy-admin/tenant", token, Map.of("id", id, "name", "Adm", "enabled", true));
        assertTrue(json(200, "GET", "/multitenancy-admin/tenant", token, null).findValuesAsText("id").contains(id));
        assertEquals("Adm", json(200, "GET", "/multitenancy-admin/tenant/id/" + id, token, null).get("storedConfig").get("name").asText());
        ((ObjectNode) added).put("name", "Adm2");
        json(200, "PUT", "/multitenancy-admin/tenant", token, added);
        assertEquals("Adm2", json(200, "GET", "/multitenancy-admin/tenant-data/id/" + id, token, null).get("storedConfig").get("name").asText());
        assertTrue(json(200, "DELETE", "/multitenancy-admin/tenant/" + id, token, null).asBoolean());
        assertTrue(json(200, "GET", "/multitenancy-admin/tenant-data-list", token, null).findValuesAsText("id").contains("protos"));
    }
}
