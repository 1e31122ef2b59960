/*
 * Drives /multitenancy-admin over HTTP with an admin token, and calls the module and entity
 * service beans directly for metrics. Tenant tests use a random id so reruns never collide, and
 * they check that the protos tenant survives. Metric tests write two entries that must merge into
 * one stored row. They then hard-remove whatever they found in a finally block, so the shared
 * database is left as it was.
 */
package net.obnevex.protos.multitenancy.admin;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantMetric;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantMetricQuery;
import net.obnevex.protos.multitenancy.admin.service.impl.AppMultiTenancyAdminModuleImpl;
import net.obnevex.protos.multitenancy.admin.service.impl.entity.AppTenantMetricService;

import org.junit.jupiter.api.Test;

/**
 * /multitenancy-admin on the started program.
 */
class AppMultiTenancyAdminTest {

    @Test
    void aTenantIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        // The prefix adm plus eight random characters keeps the tenant id unique across runs.
        String id = "adm" + UUID.randomUUID().toString().substring(0, 8);
        // The created tenant's JSON is kept, then edited and sent back whole for the update.
        JsonNode added = json(201, "POST", "/multitenancy-admin/tenant", token, Map.of("id", id, "name", "Adm", "enabled", true));
        assertTrue(json(200, "GET", "/multitenancy-admin/tenant", token, null).findValuesAsText("id").contains(id));
        // A lookup by id returns the tenant with its storedConfig, which holds the name.
        assertEquals("Adm", json(200, "GET", "/multitenancy-admin/tenant/id/" + id, token, null).get("storedConfig").get("name").asText());
        ((ObjectNode) added).put("name", "Adm2");
        json(200, "PUT", "/multitenancy-admin/tenant", token, added);
        // The update is read back through the tenant-data path, not the tenant path, to check the
        // PUT reached storage.
        assertEquals("Adm2", json(200, "GET", "/multitenancy-admin/tenant-data/id/" + id, token, null).get("storedConfig").get("name").asText());
        assertTrue(json(200, "DELETE", "/multitenancy-admin/tenant/" + id, token, null).asBoolean());
        // After the removal, the listing still holds protos, the tenant the other tests run under.
        assertTrue(json(200, "GET", "/multitenancy-admin/tenant-data-list", token, null).findValuesAsText("id").contains("protos"));
    }

    @Test
    void aPriceIsCalculatedForAnAppOfAFamilyAndWithoutFamily() throws Exception {
        String token = admin();
        JsonNode startup = json(200, "POST", "/multitenancy-admin/action/calculate-price", token,
                Map.of("id", "t34pb", "modules", List.of("Customers", "Files"), "appFamily", "startup", "appId", "startup-3"));
        // the family takes 10% off the module price (5) and gives its 15 MB of storage for free
        assertEquals(9.0, startup.get("byModule").get("Files").get("unitPriceNoDiscounts").asDouble());
        // Same tenant id and modules as the first request, so the family is the only cause of the
        // different Files price.
        JsonNode plain = json(200, "POST", "/multitenancy-admin/action/calculate-price", token, Map.of("id", "t34pb", "modules", List.of("Customers", "Files")));
        // no storage given: 5 MB at 1 beside twice the module price
        assertEquals(15.0, plain.get("byModule").get("Files").get("unitPriceNoDiscounts").asDouble());
        // an admin without multiAdmin is read as Jackson 2 read it: the absent boolean stays false
        assertTrue(json(200, "POST", "/multitenancy-admin/action/calculate-price", token,
                Map.of("id", "x", "modules", List.of("Customers"), "admin", Map.of("userName", "admin"))).get("byModule").has("Customers"));
    }

    @Test
    void metricsAreKeptInTheSharedDatabaseAndSummed() {
        AppMultiTenancyAdminModuleImpl module = TestApp.context().getBean(AppMultiTenancyAdminModuleImpl.class);
        AppTenantMetricService metrics = TestApp.context().getBean(AppTenantMetricService.class);
        // The UUID in the name lets the query below find only the rows this test wrote.
        String name = "t34m" + UUID.randomUUID();
        // Values 1 and 2, each with a count of 1, under the same name, group, tenant and date,
        // must merge into value 3 and count 2.
        for (int value : new int[]{1, 2}) {
            AppTenantMetric m = new AppTenantMetric();
            m.setName(name);
            m.setGroupName("t34");
            m.setMetricTenant("protos");
            m.setReferenceDate(Instant.parse("2026-01-01T00:00:00Z"));
            m.setValue(BigDecimal.valueOf(value));
            m.setCount(BigInteger.ONE);
            // Each increment goes through the module under asAdmin. The read and removal below
            // also go through Sudo.callGlobal.
            asAdmin(() -> module.incMetric(m));
        }
        List<AppTenantMetric> found = asAdmin(() -> Sudo.callGlobal(() -> metrics.findTenantMetricsByQuery(new AppTenantMetricQuery().whereName().is(name))));
        try {
            assertEquals(1, found.size());
            assertEquals(3, found.get(0).getValue().intValue());
            assertEquals(2, found.get(0).getCount().intValue());
        } finally {
            for (AppTenantMetric m : found) {
                asAdmin(() -> Sudo.callGlobal(() -> metrics.removeTenantMetric(m.getId(), RemoveStrategy.HARD)));
            }
        }
    }

    @Test
    void metricsWithoutANameAreSummedUnderTheDefaultOne() {
        AppMultiTenancyAdminModuleImpl module = TestApp.context().getBean(AppMultiTenancyAdminModuleImpl.class);
        AppTenantMetricService metrics = TestApp.context().getBean(AppTenantMetricService.class);
        // A fresh tenant name isolates the rows, because no metric name is set to filter on.
        String tenant = "t53m" + UUID.randomUUID();
        // Two entries of value 1 with no name, group or date fold into one row of value 2.
        for (int i = 0; i < 2; i++) {
            AppTenantMetric m = new AppTenantMetric();
            m.setMetricTenant(tenant);
            m.setValue(BigDecimal.ONE);
            asAdmin(() -> module.incMetric(m));
        }
        // Queried by tenant, because the name is left to its default.
        List<AppTenantMetric> found = asAdmin(() -> Sudo.callGlobal(() -> metrics.findTenantMetricsByQuery(new AppTenantMetricQuery().whereMetricTenant().is(tenant))));
        try {
            assertEquals(1, found.size());
            assertEquals(2, found.get(0).getValue().intValue());
        } finally {
            for (AppTenantMetric m : found) {
                asAdmin(() -> Sudo.callGlobal(() -> metrics.removeTenantMetric(m.getId(), RemoveStrategy.HARD)));
            }
        }
    }
}
