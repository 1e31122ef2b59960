/*
 * Tests tenant management through /multi-tenancy on the running program: a tenant is added,
 * updated and removed, and tenants with an admin can log in by id or by domain. A tenant that is
 * enabled gets its own database, so removeTenant drops "protos_<id>" through a connection taken
 * under Sudo.callGlobal. Tenant ids end in part of a random UUID, so repeated runs do not meet
 * leftover data.
 */
package net.obnevex.protos.multitenancy;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.TestApp.login;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.sql.DataSource;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;

import org.junit.jupiter.api.Test;

/**
 * /multi-tenancy on the started program.
 */
public class AppMultiTenancyTest {

    @Test
    void aTenantIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        JsonNode added = json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", "acme", "name", "Acme", "enabled", true));
        // Compared as sets, so order does not matter. Only protos and acme may exist while this
        // runs.
        assertEquals(Set.of("protos", "acme"), Set.copyOf(json(200, "GET", "/multi-tenancy/tenant-data-list", token, null).findValuesAsText("id")));
        // The name sent is read back under storedConfig.
        assertEquals("Acme", json(200, "GET", "/multi-tenancy/tenant-data/id/acme", token, null).get("storedConfig").get("name").asText());
        ((ObjectNode) added).put("name", "Acme2");
        json(200, "PUT", "/multi-tenancy/tenant", token, added);
        assertEquals("Acme2", json(200, "GET", "/multi-tenancy/tenant-data/id/acme", token, null).get("storedConfig").get("name").asText());
        // Removing acme answers true, because it was enabled and so was loaded.
        assertTrue(json(200, "DELETE", "/multi-tenancy/tenant/acme", token, null).asBoolean());
        // Reloading the manager config reports DATABASE_PER_TENANT as its strategy.
        assertEquals("DATABASE_PER_TENANT", json(200, "GET", "/multi-tenancy/action/reload-app-tenant-manager-config", token, null).get("strategy").asText());
    }

    @Test
    void aTenantEnabledThroughTheApiGetsItsDatabaseAndItsAdminLogsIn() throws Exception {
        String token = admin();
        // The id is "t34" followed by 8 characters of a random UUID.
        String id = "t34" + UUID.randomUUID().toString().substring(0, 8);
        // NutsEnterprise depends on no module: the tenant gets the users of its admin all the same
        JsonNode added = json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", id, "modules", List.of("NutsEnterprise"),
                "admin", Map.of("userName", "admin", "password", "t34-secret", "multiAdmin", false)));
        try {
            ((ObjectNode) added).put("enabled", true);
            json(200, "PUT", "/multi-tenancy/tenant", token, added);
            // the login reads the tenant's database, which the routing data source makes
            assertEquals("admin", json(200, "GET", "/core/whoami", login(id + "/admin", "t34-secret"), null).get("name").asText());
        } finally {
            removeTenant(token, id);
        }
    }

    @Test
    void aTenantsAdminLogsInUnderTheTenantsDomain() throws Exception {
        String token = admin();
        String id = "t51" + UUID.randomUUID().toString().substring(0, 8);
        json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", id, "enabled", true, "domain", id + ".example.org",
                "modules", List.of("NutsEnterprise"), "admin", Map.of("userName", "admin", "password", "t51-secret", "multiAdmin", false)));
        try {
            // Logging in as "<domain>/admin" must land in the tenant that owns the domain, which
            // whoami reports in tenantInfo.
            assertEquals(id, json(200, "GET", "/core/whoami", login(id + ".example.org/admin", "t51-secret"), null).get("tenantInfo").get("id").asText());
        } finally {
            removeTenant(token, id);
        }
    }

    /**
     * Removes a tenant that a test added, and the database that the routing data source made for
     * it.
     */
    public static void removeTenant(String token, String id) throws Exception {
        // The tenant is removed through the API first; its database is dropped after.
        json(200, "DELETE", "/multi-tenancy/tenant/" + id, token, null);
        DataSource dataSource = TestApp.context().getBean(DataSource.class);
        // The connection is taken under Sudo.callGlobal. Its SQLException is rethrown unchecked,
        // and try-with-resources closes the connection.
        try (Connection c = Sudo.callGlobal(() -> {
            try {
                return dataSource.getConnection();
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        })) {
            // The database name is "protos_" plus the tenant id, quoted. IF EXISTS makes dropping
            // a database that was never made harmless, and WITH (FORCE) ends the connections still
            // open to it.
            c.createStatement().execute("DROP DATABASE IF EXISTS \"protos_" + id + "\" WITH (FORCE)");
        }
    }
}
