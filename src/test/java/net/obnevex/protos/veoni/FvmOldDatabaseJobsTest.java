/*
 * Seeds a fresh SQL Server database per test over jTDS, points the running application at it, and
 * checks what the application builds and serves from it. Setup writes a veoni.props file under a
 * temporary home folder and pushes a property source carrying the pull datasource URL. Teardown
 * undoes both, then deletes the temporary folder and the fleetdb files named after the database.
 * The two pull tests run the scheduled pull twice for every tenant with the FleetViewManager
 * module, then check the records and reports. In a finally block, removePulled deletes what the
 * pull made for the random account id.
 */
package net.obnevex.protos.veoni;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.VeoSubscription;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionQuery;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;
import net.obnevex.protos.veoni.service.impl.integration.OldDBPullService;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.core.env.MapPropertySource;

/**
 * The jobs on the old fleet database (its stand-in, one database of each test's own in the test
 * workspace): the pull of its accounts, sub-accounts and vehicles, the trip report of a pulled account, the POI
 * report.
 */
class FvmOldDatabaseJobsTest {
    /**
     * Twelve hex characters of a random UUID name this instance's database. JUnit builds a new
     * instance for each test method, so every test gets its own name. The same string also names
     * the property source and prefixes the fleetdb files deleted afterwards.
     */
    private final String db = "i40_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    /**
     * Captured when the instance is built, before setup replaces user.home, so teardown can put
     * the real value back.
     */
    private final String home = System.getProperty("user.home");
    /**
     * Temporary folder used as the home directory for the length of one test; teardown deletes
     * everything under it.
     */
    private Path wallet;

    @BeforeEach
    void pointTheSettingsAtTheStandIn() throws Exception {
        TestApp.context();
        // the trip report reads ~/wallet/veoni.props, the pull and the POI report the settings
        wallet = Files.createTempDirectory(Paths.get(System.getProperty("protos.workspace-folders.root")), "i40-home");
        Files.createDirectories(wallet.resolve("wallet"));
        // Host, database name and credentials as key=value lines; the user and password match
        // those sql() connects with.
        Files.writeString(wallet.resolve("wallet/veoni.props"), "fleetview.db2012.host=127.0.0.1\nfleetview.db2012.db=" + db
                + "\nfleetview.db2012.user=fleet\nfleetview.db2012.password=fleet\n");
        // The change applies to the whole JVM, so every reader of user.home sees the temporary
        // folder until restoreTheSettings runs.
        System.setProperty("user.home", wallet.toString());
        // addFirst puts this source ahead of all others, so extra.datasource.pull.url resolves to
        // this test's database; the source is named db so teardown can remove it by that name.
        TestApp.context().getEnvironment().getPropertySources()
                .addFirst(new MapPropertySource(db, Map.of("extra.datasource.pull.url", "jdbc:jtds:sqlserver://127.0.0.1/" + db)));
    }

    @AfterEach
    void restoreTheSettings() throws Exception {
        System.setProperty("user.home", home);
        TestApp.context().getEnvironment().getPropertySources().remove(db);
        Path folder = Paths.get(System.getProperty("protos.workspace-folders.root"), "fleetdb");
        // The wallet walk is sorted in reverse path order so children come before their folders,
        // because Files.delete fails on a non-empty directory. For example,
        // wallet/wallet/veoni.props sorts before wallet/wallet, which sorts before wallet. The
        // fleetdb listing is one level only.
        try (Stream<Path> files = Stream.concat(Files.walk(wallet).sorted((a, b) -> b.compareTo(a)), Files.list(folder))) {
            for (Path f : files.toList()) {
                // Wallet entries are deleted whatever their name, but fleetdb entries only when
                // their name starts with this test's database name, so other tests' files stay.
                if (f.startsWith(wallet) || f.getFileName().toString().startsWith(db)) {
                    Files.delete(f);
                }
            }
        }
    }

    /**
     * Runs the statements in order on one connection with the credentials written to veoni.props;
     * the first failing statement throws and the rest are not run.
     */
    private void sql(String... statements) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:jtds:sqlserver://127.0.0.1/" + db, "fleet", "fleet");
             Statement st = c.createStatement()) {
            for (String s : statements) {
                st.execute(s);
            }
        }
    }

    @Test
    void anAccountAndItsVehiclesArePulledAndItsUserGetsItsTripsFromThePositions() throws Exception {
        // A random six-digit id keeps accounts of different runs apart; the driver and first
        // vehicle use account+1 and the second vehicle account+2, so account 123456 gives vehicles
        // 123457 and 123458.
        int account = ThreadLocalRandom.current().nextInt(100_000, 1_000_000);
        int a = account + 1;
        int b = account + 2;
        String login = "i40acct" + account;
        // An enabled account with access through 2027, one driver, two vehicles, and an empty
        // December 2026 position table built from Position_MM_YYYY's columns.
        sql("INSERT INTO Compte (id, login, raison_sociale, rc, email, debutacces, finacces, enabled) VALUES ("
                        + account + ", '" + login + "', 'Acme " + account + "', 'RC" + account + "', 'a@example.com', '2026-01-01', '2027-12-31', 1)",
                "INSERT INTO Chauffeur (id, nom, prenom, id_compte) VALUES (" + a + ", 'Ben Ali', 'Sami', " + account + ")",
                "INSERT INTO Vehicule (id, identifiant, immatriculation, sim, idcode, id_type_boitier, id_compte, status, lat, lon) VALUES "
                        + "(" + a + ", 'V" + a + "', '" + a + " TU 40', '2" + a + "', 'I" + a + "', 2, " + account + ", 1, 36.98, 10.18), "
                        + "(" + b + ", 'V" + b + "', '" + b + " TU 40', '2" + b + "', 'I" + b + "', 2, " + account + ", 1, 36.80, 10.30)",
                "CREATE TABLE Position_12_2026 AS SELECT * FROM Position_MM_YYYY WITH NO DATA",
                // a: parked, then 20 km in 35 min on the 14th, and back on the 15th; b: 11 km on the 14th
                "INSERT INTO Position_12_2026 (vehicleId, driverId, date_reception, localisation, lat, lon, kilometrage, etat) VALUES "
                        + "(" + a + ", " + a + ", '2026-12-14 08:00:00', 'Tunis', 36.80, 10.18, 100000, 0),"
                        + "(" + a + ", " + a + ", '2026-12-14 08:05:00', 'Tunis', 36.80, 10.18, 100000, 1),"
                        + "(" + a + ", " + a + ", '2026-12-14 08:20:00', 'Ariana', 36.89, 10.18, 110000, 1),"
                        + "(" + a + ", " + a + ", '2026-12-14 08:40:00', 'Raoued', 36.98, 10.18, 120000, 0),"
                        + "(" + a + ", " + a + ", '2026-12-15 08:00:00', 'Raoued', 36.98, 10.18, 120000, 1),"
                        + "(" + a + ", " + a + ", '2026-12-15 08:40:00', 'Tunis', 36.80, 10.18, 140000, 0),"
                        + "(" + b + ", NULL, '2026-12-14 10:00:00', 'Tunis', 36.80, 10.18, 50000, 1),"
                        + "(" + b + ", NULL, '2026-12-14 10:40:00', 'La Marsa', 36.80, 10.30, 61000, 0)");
        OldDBPullService pull = TestApp.context().getBean(OldDBPullService.class);
        try {
            // as the scheduler runs it (protos.schedulers.oldDBPull); a second pull finds what the first made
            Sudo.runForAllTenantsWithModule("FleetViewManager", pull::scheduledPull);
            Sudo.runForAllTenantsWithModule("FleetViewManager", pull::scheduledPull);
            // The contract is reached through the customer of the user whose external id is "C"
            // plus the account; get(0) expects the pull to have made at least one.
            VeoCustomerContract contract = TestApp.asAdmin(() -> TestApp.context().getBean(FvmModule.class)
                    .findCustomerContractsByQuery(new VeoCustomerContractQuery().whereCustomer().is(customer(account).toRef())).get(0));
            assertEquals("IMPORTED", contract.getStatus().name());
            // One subscription per vehicle, still two after the second pull, so the repeat made no
            // duplicates.
            assertEquals(2, TestApp.asAdmin(() -> subscriptions(contract)).size());

            String token = TestApp.login(login, "123");
            Map<String, Object> period = Map.of("startDate", "2026-12-14T00:00:00Z", "endDate", "2026-12-16T00:00:00Z");
            JsonNode trips = json(200, "POST", "/fvm/trip/report", token, period);
            // Vehicle a's first trip runs from the moving fix at 08:05 to the stop at 08:40, which
            // is 35 min. Its mileage goes from 100000 to 120000, which is reported as 20.0 km.
            // Index 2 is vehicle b, where 50000 to 61000 gives 11.0 km.
            assertEquals(3, trips.size(), trips.toString());
            assertEquals("Tunis", trips.get(0).get("startLocation").asText());
            assertEquals("Raoued", trips.get(0).get("endLocation").asText());
            assertEquals(20.0, trips.get(0).get("distance").asDouble());
            assertEquals(35, trips.get(0).get("duration").asInt());
            // First name then last name of the Chauffeur row.
            assertEquals("Sami Ben Ali", trips.get(0).get("driver").asText());
            assertEquals(11.0, trips.get(2).get("distance").asDouble());
            // durations are minutes: 35 min is 00:35:00
            String csv = TestApp.call("POST", "/fvm/trip/export/csv", token, period).body();
            // Start and end places, start and end mileage divided by 1000 (100000 gives 100.0),
            // the 35-minute duration and the 20.0 km distance.
            assertTrue(csv.contains("Tunis,Raoued,100.0,120.0,00:35:00,20.0"), csv);
            // a period whose month has no position table has no trips
            assertEquals(0, json(200, "POST", "/fvm/trip/report", token,
                    Map.of("startDate", "2026-10-01T00:00:00Z", "endDate", "2026-10-03T00:00:00Z")).size());
        } finally {
            // Runs even when an assertion fails, so a failing run still removes what the pull
            // created.
            removePulled(account);
        }
    }

    @Test
    void aSubAccountBecomesAUserOfItsVehicleAndASecondPullAddsNothing() throws Exception {
        // Same random scheme; the vehicle and the SubAccount row share the id account+1.
        int account = ThreadLocalRandom.current().nextInt(100_000, 1_000_000);
        int v = account + 1;
        String login = "i44sub" + account;
        // The SubAccount row names the vehicle by its id as text in vehicle_id.
        sql("INSERT INTO Compte (id, login, raison_sociale, debutacces, finacces, enabled) VALUES ("
                        + account + ", 'i44acct" + account + "', 'Acme " + account + "', '2026-01-01', '2027-12-31', 1)",
                "INSERT INTO Vehicule (id, identifiant, immatriculation, sim, idcode, id_type_boitier, id_compte, status) VALUES ("
                        + v + ", 'V" + v + "', '" + v + " TU 44', '2" + v + "', 'I" + v + "', 2, " + account + ", 1)",
                "INSERT INTO SubAccount (id, id_compte, login, contactperson, vehicle_id, enabled) VALUES ("
                        + v + ", " + account + ", '" + login + "', 'Sub " + account + "', '" + v + "', 1)");
        OldDBPullService pull = TestApp.context().getBean(OldDBPullService.class);
        try {
            Sudo.runForAllTenantsWithModule("FleetViewManager", pull::scheduledPull);
            Sudo.runForAllTenantsWithModule("FleetViewManager", pull::scheduledPull);
            // The sub-account's login is expected to work with password 123 after the pull.
            TestApp.login(login, "123");
            FvmModule veo = TestApp.context().getBean(FvmModule.class);
            // the vehicle's one subscription and tracker box (none made twice for the sub-account), with the account's user and the sub-account's
            List<VeoSubscription> subs = TestApp.asAdmin(() -> subscriptions(veo.findCustomerContractsByQuery(
                    new VeoCustomerContractQuery().whereCustomer().is(customer(account).toRef())).get(0)));
            assertEquals(1, subs.size());
            // The tracker box is looked up by the vehicle's idcode ("I" plus its id), and the test
            // expects exactly one.
            assertEquals(1, TestApp.asAdmin(() -> veo.findTrackerBoxesByQuery(new VeoTrackerBoxQuery().whereSerialNumber().is("I" + v))).size());
            List<String> users = TestApp.asAdmin(() -> veo.findSubscriptionUsersByQuery(new VeoSubscriptionUserQuery().whereSubscription().is(subs.get(0).toRef())))
                    .stream().map(u -> u.getUser().getId()).toList();
            // The sub-account's user has external id "S" plus the SubAccount id, which here equals
            // v.
            AppUser sub = TestApp.asAdmin(() -> TestApp.context().getBean(AppUsersModule.class).findUserByQuery(new AppUserQuery().whereExternalId().is("S" + v)).get());
            // The account's own user and the sub-account's user, both on the single subscription.
            assertEquals(2, users.size(), users.toString());
            assertTrue(users.contains(sub.getId()), users.toString());
        } finally {
            removePulled(account);
        }
    }

    @Test
    void thePoiReportGroupsThePassagesByVehicleOrByPoiAndIsExported() throws Exception {
        // A unique POI name keeps these rows apart from any others in the report lists.
        String poi = "i40poi-" + UUID.randomUUID();
        // Three passages: V40 A for 30 min, V40 B for 20 min, and a zero-length V40 B passage on
        // the 15th.
        sql("INSERT INTO poi (id, nom, id_compte) VALUES (1, '" + poi + "', 7)",
                "INSERT INTO Report_POI (poi_name, vehicle_name, driver_name, datedebutpassage, datefinpassage) VALUES "
                        + "('" + poi + "', 'V40 A', 'Sami', '2026-12-14 09:00:00', '2026-12-14 09:30:00'),"
                        + "('" + poi + "', 'V40 B', NULL, '2026-12-14 11:00:00', '2026-12-14 11:20:00'),"
                        + "('" + poi + "', 'V40 B', NULL, '2026-12-15 11:00:00', '2026-12-15 11:00:00')");
        String token = admin();
        // This test's database holds this one POI, so it is expected first in the list.
        assertEquals(poi, json(200, "POST", "/fvm/poi", token, Map.of()).get(0).get("name").asText());
        // a passage that starts and ends at once is left out
        JsonNode byVehicle = json(200, "POST", "/fvm/poi-report", token, Map.of("poiName", poi));
        // The report is keyed by vehicle name; V40 B has one passage because its zero-length one
        // is dropped.
        assertEquals(1, byVehicle.get("V40 A").size());
        assertEquals(1, byVehicle.get("V40 B").size());
        // a vehicle's name comes with dashes for spaces; its passages are grouped by POI, from the minimum date on
        JsonNode byPoi = json(200, "POST", "/fvm/poi-report", token, Map.of("vehicleName", "V40-B", "minDate", "2026-12-14T10:00:00Z"));
        // With minDate at 10:00 on the 14th, B's earliest kept passage starts at 11:00, keyed
        // under the POI name.
        assertEquals("2026-12-14T11:00:00Z", byPoi.get(poi).get(0).get("startTime").asText());
        // with a POI too, the vehicle's passages of that POI are kept
        assertEquals(1, json(200, "POST", "/fvm/poi-report", token, Map.of("vehicleName", "V40-B", "poiName", poi)).get(poi).size());
        String csv = TestApp.call("POST", "/fvm/poi/export/csv", token, Map.of("poiName", poi)).body();
        // The CSV is semicolon-separated, and A's 09:00–09:30 passage shows as 00:30:00.
        assertTrue(csv.contains("V40 A;") && csv.contains("00:30:00"), csv);
        // For PDF and XLSX only the status is checked, not the content.
        for (String format : List.of("pdf", "xlsx")) {
            assertEquals(200, TestApp.call("POST", "/fvm/poi/export/" + format, token, Map.of("poiName", poi)).statusCode());
        }
    }

    /**
     * Goes from the user with external id "C" plus the account to the customer bound to that user,
     * and yields null when either is absent.
     */
    private static InvcCustomer customer(int account) {
        AppUser user = TestApp.context().getBean(AppUsersModule.class).findUserByQuery(new AppUserQuery().whereExternalId().is("C" + account)).orNull();
        return user == null ? null
                : TestApp.context().getBean(InvcCustomersModule.class).findCustomerByQuery(new InvcCustomerQuery().whereUser().is(user.toRef())).orNull();
    }

    private static List<VeoSubscription> subscriptions(VeoCustomerContract contract) {
        // Callers wrap this in TestApp.asAdmin.
        return TestApp.context().getBean(FvmModule.class).findSubscriptionsByQuery(new VeoSubscriptionQuery().whereContract().is(contract.toRef()));
    }

    /**
     * The pulled account's contract, subscriptions, customer, institution and user (the database
     * is shared by the test runs).
     */
    private static void removePulled(int account) {
        // Each link goes before the record it links: subscription users before their subscription,
        // contract users before their contract, then the customer, then the institution.
        TestApp.asAdmin(() -> {
            FvmModule veo = TestApp.context().getBean(FvmModule.class);
            InvcCustomer customer = customer(account);
            if (customer == null) {
                // Nothing was pulled for this account, so there is nothing to remove; null is
                // returned because asAdmin takes a lambda that returns a value.
                return null;
            }
            for (VeoCustomerContract contract : veo.findCustomerContractsByQuery(new VeoCustomerContractQuery().whereCustomer().is(customer.toRef()))) {
                for (VeoSubscription s : subscriptions(contract)) {
                    veo.findSubscriptionUsersByQuery(new VeoSubscriptionUserQuery().whereSubscription().is(s.toRef()))
                            .forEach(u -> veo.removeSubscriptionUser(u.getId(), RemoveStrategy.HARD));
                    veo.removeSubscription(s.getId(), RemoveStrategy.HARD);
                }
                veo.findCustomerContractUsersByQuery(new VeoCustomerContractUserQuery().whereContract().is(contract.toRef()))
                        .forEach(u -> veo.removeCustomerContractUser(u.getId(), RemoveStrategy.HARD));
                veo.removeCustomerContract(contract.getId(), RemoveStrategy.HARD);
            }
            TestApp.context().getBean(InvcCustomersModule.class).removeCustomer(customer.getId(), RemoveStrategy.HARD);
            // The institution id comes from the customer object read before the customer was
            // removed.
            TestApp.context().getBean(AppInstitutionsModule.class).removeInstitution(customer.getInstitution().getId(), RemoveStrategy.HARD);
            return null;
        });
    }
}
