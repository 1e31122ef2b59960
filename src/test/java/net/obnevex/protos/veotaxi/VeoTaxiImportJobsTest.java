/*
 * Seeds a fresh database, reached through a jTDS JDBC URL, with two rows, and points the setting
 * fv1.datasource.dbname at it by pushing a property source to the front of the Spring environment.
 * It then creates the veotaxi tenant from the JSON body found in README.md. The helper await polls
 * the tenant's repository until a predicate on the imported positions holds, so the test can
 * observe the first import and then a later one after the source row changes. The finally block
 * removes the tenant, drops the property source and deletes the files under the fleetdb workspace
 * folder whose names start with the database name.
 */
package net.obnevex.protos.veotaxi;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.TestApp.login;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.multitenancy.AppMultiTenancyTest;
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiVehicleRepo;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiVehiclePos;

import org.junit.jupiter.api.Test;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.MutablePropertySources;

/**
 * VeoTaxi's import of the taxis' positions from the old fleet database (its stand-in, a database of
 * the test's own), into the tenant veotaxi that an admin creates with README's body; its admin
 * logs in and reads the taxis.
 */
class VeoTaxiImportJobsTest {

    @Test
    void theTaxisOfTheOldDatabaseAreImportedIntoTheTenantAndFollowTheirPositions() throws Exception {
        // Twelve hex characters of a random UUID give each run its own database name.
        String db = "i40_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        String url = "jdbc:jtds:sqlserver://127.0.0.1/" + db;
        try (Connection c = DriverManager.getConnection(url, "fleet", "fleet"); Statement st = c.createStatement()) {
            // 2 is no taxi
            st.execute("INSERT INTO Vehicule (id, immatriculation, lat, lon, localisation, rcv_time, Etat_taxi) VALUES "
                    + "(1, '1 TU 40', 36.80, 10.18, 'Tunis', '2026-12-14 08:00:00', 1), (2, '2 TU 40', 36.81, 10.19, 'Tunis', NULL, 0)");
        }
        String token = admin();
        MutablePropertySources settings = TestApp.context().getEnvironment().getPropertySources();
        // addFirst puts the setting ahead of every other source, and the source is named after the
        // database so that finally can remove it by that name.
        settings.addFirst(new MapPropertySource(db, Map.of("fv1.datasource.dbname", db)));
        String readme = Files.readString(Paths.get("README.md"));
        // The tenant body runs from the JSON object that starts with {"id":"veotaxi" in README.md
        // to the next blank line; without that text, indexOf returns -1 and substring throws.
        int body = readme.indexOf("{\"id\":\"veotaxi\"");
        json(201, "POST", "/multi-tenancy/tenant", token, readme.substring(body, readme.indexOf("\n\n", body)));
        try {
            Map<String, VeoTaxiVehiclePos> imported = await(m -> m.containsKey("1"));
            assertEquals(36.80, imported.get("1").getCurrentPos().getLat());
            // Row 2, with Etat_taxi 0 and no rcv_time, must not be imported.
            assertFalse(imported.containsKey("2"));
            try (Connection c = DriverManager.getConnection(url, "fleet", "fleet"); Statement st = c.createStatement()) {
                st.execute("UPDATE Vehicule SET lat = 36.85, lon = 10.20, localisation = 'Le Bardo' WHERE id = 1");
            }
            // The test waits until the new latitude shows and then checks the longitude, which
            // confirms that a later import refreshes both coordinates of a taxi that is already
            // imported.
            assertEquals(10.20, await(m -> m.get("1").getCurrentPos().getLat() == 36.85).get("1").getCurrentPos().getLon());
            // The tenant's own admin reads the taxi over HTTP, and the first result is taken as
            // the only one.
            JsonNode taxi = json(200, "POST", "/veo-taxi-core/vehicle/find", login("veotaxi/admin", "admin"), Map.of()).get(0);
            assertEquals("Le Bardo", taxi.get("currentPos").path("locationName").asText());
        } finally {
            AppMultiTenancyTest.removeTenant(token, "veotaxi");
            settings.remove(db);
            try (Stream<Path> files = Files.list(Paths.get(System.getProperty("protos.workspace-folders.root"), "fleetdb"))) {
                for (Path f : files.filter(f -> f.getFileName().toString().startsWith(db)).toList()) {
                    Files.delete(f);
                }
            }
        }
    }

    /**
     * The tenant's taxis once the import (every 5 s) has given what the test waits for.
     */
    private static Map<String, VeoTaxiVehiclePos> await(Predicate<Map<String, VeoTaxiVehiclePos>> done) throws InterruptedException {
        VeoTaxiVehicleRepo repo = TestApp.context().getBean(VeoTaxiVehicleRepo.class);
        Map<String, VeoTaxiVehiclePos> found = Map.of();
        // The loop polls at most 40 times at 500 ms, about 20 s in all. An empty map is never
        // passed to done, and the last result is returned even if done never held.
        for (int i = 0; i < 40 && (found.isEmpty() || !done.test(found)); i++) {
            Thread.sleep(500);
            // The repository is queried within tenant veotaxi through Sudo.
            found = Sudo.callAsTenant("veotaxi", repo::findPositionsByExternalId);
        }
        return found;
    }
}
