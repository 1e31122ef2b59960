/*
 * Checks the rules in three ways: GpsUtils and VeoCo2CalculationBusiness are called directly on
 * values built in the test, and the recommendation, contract and notice beans are taken from the
 * TestApp Spring context and run under asAdmin. The remaining records go through HTTP with an
 * admin token, and the contract test uses the contract helper of FvmContractsJobsTest and the
 * remove helper of FvmVehiclesJobsTest. Names built from a random UUID keep each run's records
 * apart, so the assertions can match exact ids and names.
 */
package net.obnevex.protos.veoni;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.veoni.dal.api.integration.VeoAiRecommendationCacheRepo;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Summary;
import net.obnevex.protos.veoni.infra.query.VeoAiRecommendationCacheQuery;
import net.obnevex.protos.veoni.service.impl.business.VeoAiRecommendationBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoCo2CalculationBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoInterventionBusiness;
import net.obnevex.protos.veoni.service.impl.entity.VeoCustomerContractService;
import net.obnevex.protos.veoni.service.impl.integration.GpsUtils;

import org.junit.jupiter.api.Test;

/**
 * The rules under the vehicle side of /fvm: GPS movement validity, the CO2 of a vehicle's fixes,
 * the recommendation cached for each vehicle, the contracts found for a customer, the sent mark of
 * a notice of default, and the refusal of an intervention without customer.
 */
class FvmVehiclesRulesTest {

    @Test
    void aMoveIsValidOnlyForwardInTimeAndUnderTheSpeedLimit() {
        // A fixed start makes every case deterministic; the last argument, 160, is the same in
        // each call, so the cases differ only in their times and coordinates.
        Instant t = Instant.parse("2026-03-02T08:00:00Z");
        // The move is about 1.2 km (0.01° of latitude is near 1.11 km, and 0.005° of longitude at
        // this latitude is near 0.45 km) over 120 s, close to 36 km/h, which is inside the 30 to
        // 40 bounds checked next.
        GpsUtils.GpsMovement normal = GpsUtils.compute(t, t.plusSeconds(120), 36.80, 10.18, 36.81, 10.185, 160);
        assertTrue(normal.valid());
        // The speed is passed as the failure message, so a failed check shows the computed value.
        assertTrue(normal.speedKmh() > 30 && normal.speedKmh() < 40, String.valueOf(normal.speedKmh()));
        // a jump of about 1.2 km in 10 s, time going backwards, and a move with no elapsed time
        assertFalse(GpsUtils.compute(t, t.plusSeconds(10), 36.80, 10.18, 36.81, 10.185, 160).valid());
        assertFalse(GpsUtils.compute(t.plusSeconds(120), t, 36.80, 10.18, 36.81, 10.185, 160).valid());
        assertFalse(GpsUtils.compute(t, t, 36.80, 10.18, 36.81, 10.185, 160).valid());
        // Zero elapsed time is accepted when the position is unchanged, so only a displacement
        // with no time is refused, not a repeated fix.
        assertTrue(GpsUtils.compute(t, t, 36.80, 10.18, 36.80, 10.18, 160).valid());
    }

    /**
     * Builds a fix at 08:00 plus minute on a fixed day, always at longitude 10.18; its mileage
     * starts at 120000 and grows by 1000 a minute, and fuel is the raw type code, or null for an
     * untyped fix.
     */
    private static VeoPosition fix(int minute, double lat, String fuel) {
        VeoPosition p = new VeoPosition();
        p.setDateReception(LocalDateTime.of(2026, 3, 2, 8, 0).plusMinutes(minute));
        p.setLat(lat);
        p.setLon(10.18);
        p.setKilometrage(120000.0 + minute * 1000);
        p.setType(fuel);
        return p;
    }

    @Test
    void theCo2OfAVehicleSkipsGpsJumpsAndTakesTheFuelOfItsFirstTypedFix() {
        // The fixes are listed out of time order: sorted by reception time they run at minutes 0,
        // 2, 3 and 5, which gives one kept segment and two ignored ones, whereas in the listed
        // order the first step would run backwards in time. ArrayList makes the list passed
        // mutable.
        List<VeoPosition> fixes = new ArrayList<>(List.of(fix(2, 36.81, "2"), fix(0, 36.80, null), fix(3, 37.81, "1"), fix(5, 36.83, null)));
        VeoVehicleCo2Summary summary = new VeoCo2CalculationBusiness().calculateForVehicle("V1", fixes);
        // 0 -> 2 min is kept (1.1 km), 2 -> 3 and 3 -> 5 are jumps of more than 100 km
        assertEquals(1, summary.getSegmentCount());
        assertEquals(2, summary.getIgnoredSegments());
        // Minute 2's code "2" is the earliest typed fix once sorted and is expected to give
        // DIESEL; the later code "1" at minute 3 does not replace it.
        assertEquals("DIESEL", summary.getFuelType().name());
        // Total CO2 must equal the kept distance times the fuel's per-kilometre factor, so the
        // ignored jumps add nothing to it.
        assertEquals(summary.getTotalDistanceKm() * summary.getFuelType().getCo2PerKm(), summary.getTotalCo2Kg(), 1e-9);
        // The earliest fix, minute 0, holds 120000, and the summary is expected to report it as
        // 120.0, a thousandth of the raw value.
        assertEquals(120.0, summary.getInitialMileage(), 1e-9);
    }

    @Test
    void eachVehicleGetsTheRecommendationCachedForItself() {
        VeoAiRecommendationBusiness ai = TestApp.context().getBean(VeoAiRecommendationBusiness.class);
        // Two fresh ids are handled in turn, so the second vehicle would fail the check on its id
        // if it were given the first vehicle's cached text.
        for (String id : List.of("fvm-" + UUID.randomUUID(), "fvm-" + UUID.randomUUID())) {
            VeoVehicleCo2Result vehicle = new VeoVehicleCo2Result();
            vehicle.setVehicleId(id);
            vehicle.setCo2Kg(10);
            String text = asAdmin(() -> ai.genererRecommandation(vehicle));
            assertTrue(text.contains("ID véhicule : " + id), text);
            // the cache keeps one row of its own for the vehicle
            assertEquals(text, asAdmin(() -> TestApp.context().getBean(VeoAiRecommendationCacheRepo.class)
                    .findOneByQuery(new VeoAiRecommendationCacheQuery().whereIdVehicle().eq(id))).get().getRecommandation());
        }
    }

    @Test
    void theContractsFoundByCustomerAreThoseOfThatCustomerOnly() throws Exception {
        String token = admin();
        // Two contracts are created under different fresh names, so the lookup by the first one's
        // customer has one contract it must return and one it must leave out.
        JsonNode mine = FvmContractsJobsTest.contract(token, "fvm-" + UUID.randomUUID());
        JsonNode other = FvmContractsJobsTest.contract(token, "fvm-" + UUID.randomUUID());
        List<VeoCustomerContract> found = asAdmin(() -> TestApp.context().getBean(VeoCustomerContractService.class)
                .findCustomerContractByCustomerRef(new InvcCustomerRef(mine.get("customer").get("id").asText())));
        // Comparing with a one-element list of ids checks both that the first contract is found
        // and that nothing else is.
        assertEquals(List.of(mine.get("id").asText()), found.stream().map(VeoCustomerContract::getId).toList());
        FvmVehiclesJobsTest.remove(token, "customer-contract", other);
        FvmVehiclesJobsTest.remove(token, "customer-contract", mine);
    }

    @Test
    void aSentNoticeOfDefaultStaysMarkedOnItsInvoice() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // The institution needs a legal status object, which is fetched by its name Personnel and
        // embedded whole in the next request.
        JsonNode person = json(200, "GET", "/institutions/institution-legalstatus/name/Personnel", token, null);
        // Each record depends on the previous one's id: the institution, then the customer, then
        // the piece type, then an invoice piece with no rows for that customer.
        String institution = json(201, "POST", "/institutions/institution", token, Map.of("name", name, "institutionLegalStatus", person,
                "billingEmailAddress", name + "@example.org")).get("id").asText();
        JsonNode customer = json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON", "institution", Map.of("id", institution)));
        String type = json(200, "POST", "/customer-invoices/customer-piece-type/add", token, Map.of("name", name, "pieceKind", "INVOICE")).get("id").asText();
        String piece = json(200, "POST", "/customer-invoices/customer-piece/add", token, Map.of("homeInstitution", customer.get("homeInstitution"), "pieceType", Map.of("id", type),
                "customer", Map.of("id", customer.get("id").asText()), "date", "2026-03-01T10:00:00Z", "refNumber", name, "rows", List.of())).get("id").asText();
        // The notice is sent by calling the business bean directly under asAdmin, and the call
        // must report true.
        assertTrue(asAdmin(() -> TestApp.context().getBean(VeoInterventionBusiness.class).onSendNoticeOfDefaultEmail(new InvcCustomerPieceRef(piece))));
        // Reading the piece back over HTTP shows that the sent flag was stored, not only returned.
        assertTrue(json(200, "GET", "/customer-invoices/customer-piece/find/" + piece, token, null).get("emailNoticeOfDefaultSent").asBoolean());
        assertTrue(json(200, "DELETE", "/customer-invoices/customer-piece/remove/" + piece + "?removeStrategy=HARD", token, null).asBoolean());
    }

    @Test
    void anInterventionWithoutCustomerIsRefused() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // The intervention carries a name, a type and empty lists, but no customer field.
        HttpResponse<String> intervention = call("POST", "/fvm/intervention", token, Map.of("name", name, "type", "TECHNICAL_INTERVENTION",
                "interventionSubscription", List.of(), "itemMappings", List.of()));
        // Any status but 201 passes, and the body must name the customer field.
        assertNotEquals(201, intervention.statusCode());
        assertTrue(intervention.body().contains("customer"), intervention.body());
    }
}
