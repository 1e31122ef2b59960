/*
 * Checks how AppTenantManagerService turns raw text into tenant ids and suggests free ones. Also
 * checks how PUT /multitenancy-admin/tenant-maintenance changes the protos tenant's passwords. The
 * password tests change shared login data, so each puts the old password back in a finally block
 * before any later login relies on it.
 */
package net.obnevex.protos.multitenancy.admin;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.TestApp.login;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.multitenancy.admin.service.impl.business.AppTenantManagerService;

import org.junit.jupiter.api.Test;

/**
 * The rules of the multi-tenancy administration: tenant ids and tenant maintenance.
 */
class AppMultiTenancyAdminRulesTest {

    /**
     * Fetches a bean from the running application's context, so tests can call services directly
     * instead of over HTTP.
     */
    static <T> T bean(Class<T> type) {
        return TestApp.context().getBean(type);
    }

    @Test
    void tenantIdsAreNormalizedAndATakenOneGetsFreeAlternatives() throws Exception {
        // Only the call matters here; the returned token is dropped because the service is called
        // directly.
        admin();
        AppTenantManagerService manager = bean(AppTenantManagerService.class);
        // Worked case: the spaces and the dot are dropped, letters are lowered, and the run of two
        // underscores becomes one dash.
        assertEquals("my-shop", manager.validTenantId(" My__Shop. "));
        // An id that starts with a digit gets a single letter put in front of it.
        assertTrue(manager.validTenantId("9a").matches("[a-z]9a"));
        // Text with no letter or digit left gives null.
        assertNull(manager.validTenantId("-_-"));
        // Because protos is taken, five suggestions come back, each protos plus one to three
        // digits, and none of them is in use.
        List<String> free = Sudo.callGlobal(() -> manager.generateValidTenantId("protos"));
        assertEquals(5, free.size());
        for (String id : free) {
            assertTrue(id.matches("protos[0-9]{1,3}"), id);
            assertFalse(Sudo.callGlobal(() -> manager.isUsedId(id)), id);
        }
        assertTrue(Sudo.callGlobal(() -> manager.isUsedId("protos")));
    }

    @Test
    void maintenanceSetsTheTenantAdminPassword() throws Exception {
        String token = admin();
        // The password is sent with spaces around it, yet login with the bare s3cret succeeds, so
        // it is trimmed before it is stored.
        assertTrue(json(200, "PUT", "/multitenancy-admin/tenant-maintenance", token, Map.of("id", "protos", "adminPassword", " s3cret ")).asBoolean());
        try {
            login("admin", "s3cret");
        } finally {
            json(200, "PUT", "/multitenancy-admin/tenant-maintenance", token, Map.of("id", "protos", "adminPassword", "admin"));
        }
        login("admin", "admin");
        // A body with no password changes nothing, and the answer is false.
        assertFalse(json(200, "PUT", "/multitenancy-admin/tenant-maintenance", token, Map.of("id", "protos")).asBoolean());
    }

    @Test
    void maintenanceSetsTheTenantRootPassword() throws Exception {
        String token = admin();
        // the root user of protos is admin
        assertTrue(json(200, "PUT", "/multitenancy-admin/tenant-maintenance", token, Map.of("id", "protos", "rootPassword", "r00t")).asBoolean());
        try {
            login("admin", "r00t");
        } finally {
            json(200, "PUT", "/multitenancy-admin/tenant-maintenance", token, Map.of("id", "protos", "rootPassword", "admin"));
        }
        login("admin", "admin");
    }
}
