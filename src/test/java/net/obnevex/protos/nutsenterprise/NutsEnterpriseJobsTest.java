/*
 * Tests the artifact repository in two ways. The first test does admin add, find, update and
 * remove of short ids, descriptors and accesses under /nuts-enterprise. The second creates a nuts
 * tenant, fills it as that tenant's own admin, and queries /public/nuts anonymously with an agent
 * description. It then checks the access the server recorded, and it removes the tenant in a
 * finally block so a failure leaves nothing behind.
 */
package net.obnevex.protos.nutsenterprise;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.TestApp.login;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.ClientInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.modules.nuts.enterprise.service.api.NutsEnterpriseModule;
import net.obnevex.protos.multitenancy.AppMultiTenancyTest;

import org.junit.jupiter.api.Test;

/**
 * /nuts-enterprise and /public/nuts on the started program.
 */
class NutsEnterpriseJobsTest {

    @Test
    void shortIdsDescriptorsAndAccessesAreAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        // The UUID keeps the group unique, and the name takes the group:artifact form.
        String name = "g" + UUID.randomUUID() + ":app";
        JsonNode added = json(201, "POST", "/nuts-enterprise/nuts-short-id-entity", token,
                Map.of("name", name, "shortName", name, "info", Map.of("stableVersion", "1.0")));
        String id = added.get("id").asText();
        assertEquals(id, json(200, "GET", "/nuts-enterprise/nuts-short-id-entity/name/" + name, token, null).get("id").asText());
        ((ObjectNode) added).set("info", TestApp.JSON.valueToTree(Map.of("stableVersion", "2.0")));
        json(200, "PUT", "/nuts-enterprise/nuts-short-id-entity", token, added);
        assertEquals("2.0", json(200, "GET", "/nuts-enterprise/nuts-short-id-entity/id/" + id, token, null).get("info").get("stableVersion").asText());
        // The removal strategy is a path segment here, and after a hard removal the lookup answers
        // 404.
        assertTrue(json(200, "DELETE", "/nuts-enterprise/nuts-short-id-entity/" + id + "/HARD", token, null).asBoolean());
        assertEquals(404, TestApp.call("GET", "/nuts-enterprise/nuts-short-id-entity/id/" + id, token, null).statusCode());

        // A descriptor carries its versioned id three times: as name, as packageId.full and as
        // raw.id.
        String desc = json(201, "POST", "/nuts-enterprise/nuts-descriptor-entity", token,
                Map.of("name", name + "#1.0", "packageId", Map.of("full", name + "#1.0"), "raw", Map.of("id", name))).get("id").asText();
        assertEquals(name, json(200, "GET", "/nuts-enterprise/nuts-descriptor-entity/id/" + desc, token, null).get("raw").get("id").asText());
        String access = json(201, "POST", "/nuts-enterprise/nuts-id-access", token,
                Map.of("name", "install " + name, "accessType", "INSTALL", "count", 1)).get("id").asText();
        // The space in the access name is sent as %20 in the path.
        assertEquals("INSTALL", json(200, "GET", "/nuts-enterprise/nuts-id-access/name/install%20" + name, token, null).get("accessType").asText());
        assertTrue(json(200, "DELETE", "/nuts-enterprise/nuts-id-access/" + access + "/HARD", token, null).asBoolean());
    }

    @Test
    void clientsAskTheRepositoryOfTheNutsTenantThatItsAdminFills() throws Exception {
        String token = admin();
        // Creates the tenant with the NutsEnterprise module and an admin/admin root, so the
        // repository can then be filled by logging in as nuts/admin.
        json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", "nuts", "name", "Nuts", "enabled", true, "modules", List.of("NutsEnterprise"),
                "root", Map.of("userName", "admin", "password", "admin", "enabled", true)));
        try {
            // The public version path answers without any token.
            assertEquals(200, TestApp.call("GET", "/public/nuts/version", null, null).statusCode());
            String group = "g" + UUID.randomUUID().toString().replace("-", "");
            // Stored in the nuts tenant; its info holds the security issue and recommended version
            // that the client answers below repeat.
            json(201, "POST", "/nuts-enterprise/nuts-descriptor-entity", login("nuts/admin", "admin"), Map.of("id", group + ":app#1.0", "name", group + ":app#1.0",
                    "packageId", Map.of("full", group + ":app#1.0"), "raw", Map.of("id", group + ":app#1.0"),
                    "info", Map.of("securityIssues", List.of("CVE-1"), "recommendedVersion", "1.1")));

            // The agent's os joins a name and a version with '#', and the recorded access splits
            // them.
            Map<String, Object> body = Map.of("agent", Map.of("os", "linux#6.1", "userLocale", "fr"));
            // The path group/app/1.0 names the id group:app#1.0 stored above.
            JsonNode r = json(200, "POST", "/public/nuts/repo/" + group + "/app/1.0/install-recommendations.json", null, body);
            assertTrue(r.get("resolved").asBoolean());
            assertEquals("CVE-1", r.get("securityIssues").get(0).asText());
            assertEquals("1.1", r.get("recommendedVersion").asText());
            assertEquals(group + ":app#1.0", json(200, "POST", "/public/nuts/repo/" + group + "/app/1.0/descriptor.json", null, body)
                    .get("descriptor").get("raw").get("id").asText());
            // An artifact unknown in that group gives 404 for a descriptor.
            assertEquals(404, TestApp.call("POST", "/public/nuts/repo/" + group + "/other/1.0/descriptor.json", null, body).statusCode());
            // a versionless id with a group resolves by its short name
            json(201, "POST", "/nuts-enterprise/nuts-short-id-entity", login("nuts/admin", "admin"), Map.of("name", group + ".sub:app", "shortName", group + ".sub:app"));
            // The path segments before the artifact are joined with dots into the group, so
            // group/sub/app reads as group.sub:app.
            assertEquals(group + ".sub:app", json(200, "POST", "/public/nuts/repo/" + group + "/sub/app/descriptor.json", null, body).get("id").asText());
            // Unlike descriptor.json, the recommendations path answers 200 for an unknown id and
            // reports resolved as false.
            assertFalse(json(200, "POST", "/public/nuts/repo/" + group + "/other/1.0/exec-recommendations.json", null, body).get("resolved").asBoolean());
            // the access is recorded with the client's system split into name and version
            NutsEnterpriseModule module = TestApp.context().getBean(NutsEnterpriseModule.class);
            // The earlier install-recommendations call left an access named before install plus
            // the id, read here inside the nuts tenant.
            ClientInfo client = Sudo.callAsTenant("nuts", () -> module.findNutsIdAccessByName("before install " + group + ":app#1.0").get()).getClientInfo();
            assertEquals("linux", client.getOsName());
            assertEquals("fr", client.getUserLanguage());
        } finally {
            AppMultiTenancyTest.removeTenant(token, "nuts");
        }
    }
}
