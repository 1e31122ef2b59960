/*
 * Checks rules of tenant management and of the multi-tenant login through /multi-tenancy on the
 * running program. The tests add tenants under fixed ids and remove them in finally blocks,
 * because while a second tenant exists a plain login must name its tenant. tenant-data is read
 * with path(), so a missing field reads as false or as a missing node. One test reads properties
 * straight from the MultiTenancyContext bean to see how placeholders resolve.
 */
package net.obnevex.protos.multitenancy;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.TestApp.login;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.extensions.multitenancy.infra.MultiTenancyContext;

import org.junit.jupiter.api.Test;

/**
 * The rules of AppMultiTenancyModuleImpl and of the multi-tenant login, through /multi-tenancy.
 */
class AppMultiTenancyRulesTest {

    @Test
    void aBadDatabaseNameOrATakenDomainIsRefused() throws Exception {
        String token = admin();
        // A database name that starts with a digit is refused, and any status from 400 up counts
        // as a refusal.
        assertTrue(call("POST", "/multi-tenancy/tenant", token, Map.of("id", "bad", "database", "1x", "enabled", true)).statusCode() >= 400);
        // The refused tenant was not stored either, so reading its data also fails.
        assertTrue(call("GET", "/multi-tenancy/tenant-data/id/bad", token, null).statusCode() >= 400);
        json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", "shop1", "domain", "shop.test", "enabled", true));
        try {
            // stored, then refused when wired: the domain belongs to shop1
            assertTrue(call("POST", "/multi-tenancy/tenant", token, Map.of("id", "shop2", "domain", "shop.test", "enabled", true)).statusCode() >= 400);
            // Reading shop2 succeeds, so it was stored, but it is not online; a missing "online"
            // field also reads as false.
            assertFalse(json(200, "GET", "/multi-tenancy/tenant-data/id/shop2", token, null).path("online").asBoolean());
        } finally {
            // One DELETE removes both ids.
            json(200, "DELETE", "/multi-tenancy/tenants", token, new String[]{"shop1", "shop2"});
        }
    }

    @Test
    void aDisabledOrEndedTenantIsStoredButNotOnline() throws Exception {
        String token = admin();
        json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", "off", "enabled", false));
        // The subscription end date is already past, so this tenant is enabled but ended.
        json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", "ended", "enabled", true, "subscriptionEndDate", "2020-01-01T00:00:00Z"));
        for (String id : new String[]{"off", "ended"}) {
            JsonNode data = json(200, "GET", "/multi-tenancy/tenant-data/id/" + id, token, null);
            // Neither tenant may be valid or online.
            assertFalse(data.path("valid").asBoolean() || data.path("online").asBoolean(), id);
            // removing gives whether the tenant was loaded
            assertFalse(json(200, "DELETE", "/multi-tenancy/tenant/" + id, token, null).asBoolean(), id);
        }
    }

    @Test
    void anUnknownPasswordStrategyWithoutPasswordGivesNoUserNamePassword() throws Exception {
        String token = admin();
        // "random" is not a strategy the code knows, and no password is given.
        json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", "unknownpwd", "enabled", false,
                "admin", Map.of("userName", "admin", "passwordStrategy", "random", "multiAdmin", false)));
        try {
            JsonNode admin = json(200, "GET", "/multi-tenancy/tenant-data/id/unknownpwd", token, null).path("effectiveConfig").path("admin");
            // The effective config falls back to the "uuid" strategy and carries no password,
            // either missing or null.
            assertEquals("uuid", admin.path("passwordStrategy").asText());
            assertTrue(admin.path("password").isMissingNode() || admin.path("password").isNull(), admin.toString());
        } finally {
            json(200, "DELETE", "/multi-tenancy/tenant/unknownpwd", token, null);
        }
    }

    @Test
    void withTwoTenantsALoginMustNameItsTenant() throws Exception {
        String token = admin();
        json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", "second", "enabled", true));
        try {
            // With two tenants, a login without a tenant prefix fails, while "protos/admin"
            // succeeds.
            assertTrue(call("POST", "/public/login", null, Map.of("username", "admin", "password", "admin")).statusCode() >= 400);
            login("protos/admin", "admin");
        } finally {
            json(200, "DELETE", "/multi-tenancy/tenant/second", token, null);
        }
        // Once "second" is removed, the plain login works again. This runs after the finally
        // block.
        login("admin", "admin");
    }

    @Test
    void aTenantPropertyComesFromItsConfigWithItsPlaceholdersResolved() throws Exception {
        String token = admin();
        MultiTenancyContext context = TestApp.context().getBean(MultiTenancyContext.class);
        json(201, "POST", "/multi-tenancy/tenant", token, Map.of("id", "ctx", "enabled", true,
                "properties", Map.of("color", "{{shade}}-x", "shade", "red")));
        try {
            // The placeholder is replaced with "red", giving "red-x".
            assertEquals("red-x", context.getTenantProperty("color", "ctx", null));
            // "database" is not in the tenant's properties, and reading it gives "protos_ctx",
            // built from the tenant id.
            assertEquals("protos_ctx", context.getTenantProperty("database", "ctx", null));
        } finally {
            json(200, "DELETE", "/multi-tenancy/tenant/ctx", token, null);
        }
    }
}
