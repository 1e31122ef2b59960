/*
 * End-to-end tests of /fvm endpoints on the running program, mostly as admin. Each test creates
 * its own records with unique() names, reads them back through find, id or name endpoints, and
 * hard-deletes them through remove(). Request bodies are plain maps that link entities with ref(),
 * and updates send the returned JSON back after editing it in place. A few tests go further: one
 * starts the positions pipeline and polls its status, one writes driver CO2 results straight
 * through the service bean, and one posts a supplier invoice and counts the tracker boxes it
 * creates.
 */
package net.obnevex.protos.veoni;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.TestApp.bytes;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Result;
import net.obnevex.protos.veoni.service.impl.entity.VeoDriverCo2ResultService;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/**
 * The /fvm jobs of box subscriptions, furniture types, the intervention links (items, claims,
 * subscriptions), SIM card model supplies, the positions pipeline with its vehicles, positions, CO2,
 * usage and reports, the top drivers of a period, the tracker boxes of a supplier invoice, and the
 * chat, on the started program.
 */
class FvmVehiclesJobsTest {

    /**
     * Builds the {"id": ...} body that requests take to link an entity; it is package-private so
     * other tests in the package can use it too.
     */
    static Map<String, Object> ref(JsonNode entity) {
        return Map.of("id", entity.get("id").asText());
    }

    /**
     * Hard-deletes through /fvm/{path}/{id}/HARD and requires status 200 with a true body.
     */
    static void remove(String token, String path, JsonNode entity) throws Exception {
        assertTrue(json(200, "DELETE", "/fvm/" + path + "/" + entity.get("id").asText() + "/HARD", token, null).asBoolean());
    }

    /**
     * A random UUID keeps names apart across runs and tests.
     */
    private static String unique() {
        return "fvm-" + UUID.randomUUID();
    }

    @Test
    void aBoxSubscriptionIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        // The remainder of the UUID's high bits modulo 1e9 lies strictly between -1e9 and 1e9, so
        // Math.abs gives at most nine digits: bits of -1234567891234 give "R567891234".
        String registration = "R" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 1_000_000_000L);
        JsonNode added = json(201, "POST", "/fvm/box-sub", token, Map.of("name", unique(), "vehicleRegistrationNumber", registration));
        // the interceptor names it after its type, vehicle type and registration, and it waits for its installation
        assertTrue(added.get("name").asText().startsWith("?-Autre-"), added.get("name").asText());
        assertEquals("PENDING", added.get("status").asText());
        ((ObjectNode) added).put("status", "DEACTIVATED");
        assertTrue(json(200, "PUT", "/fvm/box-sub", token, added).asBoolean());
        // Find bodies give each field a filter object, here an "eq" match on the registration
        // number.
        JsonNode found = json(200, "POST", "/fvm/box-sub/find", token, Map.of("vehicleRegistrationNumber", Map.of("eq", added.get("vehicleRegistrationNumber").asText())));
        assertEquals("DEACTIVATED", found.get(0).get("status").asText());
        assertEquals(added.get("id").asText(), json(200, "GET", "/fvm/box-sub/id/" + added.get("id").asText(), token, null).get("id").asText());
        remove(token, "box-sub", added);
    }

    @Test
    void aFurnitureTypeIsAddedFoundInItsTreeUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = unique();
        JsonNode added = json(201, "POST", "/fvm/furniture-type", token, Map.of("name", name));
        // hierarchyInfo.parentId puts the child under the first type, and the node endpoint for
        // the parent is expected to mention the child's id.
        JsonNode child = json(201, "POST", "/fvm/furniture-type", token, Map.of("name", name + "-c",
                "hierarchyInfo", Map.of("parentId", added.get("id").asText())));
        assertTrue(json(200, "GET", "/fvm/furniture-type-node/" + added.get("id").asText(), token, null).toString()
                .contains(child.get("id").asText()));
        // an existing name is found, not created again
        JsonNode existing = json(201, "POST", "/fvm/furniture-type/find-or-create/" + name, token, null);
        // The response wraps the entity in "value" and flags it with "new", and the status is 201
        // even when nothing is created.
        assertEquals(added.get("id").asText(), existing.get("value").get("id").asText(), existing.toString());
        assertFalse(existing.get("new").asBoolean());
        ((ObjectNode) added).put("observations", "cabinets");
        json(200, "PUT", "/fvm/furniture-type", token, added);
        assertEquals("cabinets", json(200, "GET", "/fvm/furniture-type/name/" + name, token, null).get("observations").asText());
        // The child is removed before its parent.
        remove(token, "furniture-type", child);
        remove(token, "furniture-type", added);
    }

    @Test
    void anInterventionGetsItsItemMappingsClaimsAndSubscriptionsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = unique();
        // A customer is created first because both the intervention and the claim reference one.
        JsonNode customer = json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON"));
        JsonNode item = json(201, "POST", "/fvm/intervention-item", token, Map.of("name", name, "type", "TECHNICAL_INTERVENTION", "enabled", true));
        JsonNode intervention = json(201, "POST", "/fvm/intervention", token, Map.of("name", name, "type", "TECHNICAL_INTERVENTION",
                "customer", ref(customer), "interventionSubscription", List.of(), "itemMappings", List.of()));

        JsonNode mapping = json(201, "POST", "/fvm/intervention-item-mapping", token, Map.of("name", name,
                "intervention", ref(intervention), "interventionItem", ref(item), "quantity", 2));
        ((ObjectNode) mapping).put("quantity", 3);
        json(200, "PUT", "/fvm/intervention-item-mapping", token, mapping);
        assertEquals(3, json(200, "POST", "/fvm/intervention-item-mapping/find", token,
                Map.of("intervention", Map.of("eq", ref(intervention)))).get(0).get("quantity").asInt());
        // The mapping is removed now; the intervention itself is removed at the end.
        remove(token, "intervention-item-mapping", mapping);

        JsonNode claim = json(201, "POST", "/fvm/claim", token, Map.of("name", name, "customer", ref(customer), "type", "TECHNICAL_CLAIM",
                "elements", List.of()));
        JsonNode link = json(201, "POST", "/fvm/intervention-claim", token, Map.of("name", name, "intervention", ref(intervention), "claim", ref(claim)));
        assertEquals(claim.get("id").asText(), json(200, "POST", "/fvm/intervention-claim/find", token,
                Map.of("intervention", Map.of("eq", ref(intervention)))).get(0).get("claim").get("id").asText());

        JsonNode subscription = json(201, "POST", "/fvm/box-sub", token, Map.of("name", name, "vehicleRegistrationNumber", "S" + Math.abs(name.hashCode())));
        JsonNode operation = json(201, "POST", "/fvm/intervention-subscription", token, Map.of("name", name,
                "intervention", ref(intervention), "subscription", ref(subscription), "operation", "INSTALLATION"));
        ((ObjectNode) operation).put("operation", "MAINTENANCE");
        json(200, "PUT", "/fvm/intervention-subscription", token, operation);
        assertEquals("MAINTENANCE", json(200, "GET", "/fvm/intervention-subscription/id/" + operation.get("id").asText(), token, null).get("operation").asText());
        // it waits to be done: a search for the done ones of the intervention finds none
        assertEquals(0, json(200, "POST", "/fvm/intervention-subscription/find", token, Map.of("intervention", Map.of("eq", ref(intervention)),
                "interventionSubscriptionStatus", Map.of("eq", "DONE"))).size());

        // Links are removed before the records they join, and the intervention item goes last.
        remove(token, "intervention-subscription", operation);
        remove(token, "intervention-claim", link);
        remove(token, "box-sub", subscription);
        remove(token, "claim", claim);
        remove(token, "intervention", intervention);
        remove(token, "intervention-item", item);
    }

    @Test
    void aClaimDroppingAnItemLeavesItToTheOtherClaims() throws Exception {
        String token = admin();
        String name = unique();
        JsonNode customer = json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON"));
        JsonNode item = json(201, "POST", "/fvm/claim-item", token, Map.of("name", name, "type", "TECHNICAL_CLAIM", "inUse", true));
        // Both claims list the same item, sent as its full JSON rather than a ref.
        JsonNode first = json(201, "POST", "/fvm/claim", token, Map.of("name", name, "customer", ref(customer), "type", "TECHNICAL_CLAIM", "elements", List.of(item)));
        JsonNode second = json(201, "POST", "/fvm/claim", token, Map.of("name", name + "-2", "customer", ref(customer), "type", "TECHNICAL_CLAIM", "elements", List.of(item)));
        ((ObjectNode) first).putArray("elements");
        json(200, "PUT", "/fvm/claim", token, first);
        // The second claim must still list the item after the first one drops it.
        assertEquals(item.get("id").asText(), json(200, "GET", "/fvm/claim/id/" + second.get("id").asText(), token, null).get("elements").get(0).get("id").asText());
        remove(token, "claim", first);
        remove(token, "claim", second);
        remove(token, "claim-item", item);
    }

    @Test
    void anUpdatedInterventionClaimKeepsItsOneRow() throws Exception {
        String token = admin();
        String name = unique();
        JsonNode customer = json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON"));
        JsonNode intervention = json(201, "POST", "/fvm/intervention", token, Map.of("name", name, "type", "TECHNICAL_INTERVENTION",
                "customer", ref(customer), "interventionSubscription", List.of(), "itemMappings", List.of()));
        JsonNode claim = json(201, "POST", "/fvm/claim", token, Map.of("name", name, "customer", ref(customer), "type", "TECHNICAL_CLAIM",
                "elements", List.of()));
        JsonNode link = json(201, "POST", "/fvm/intervention-claim", token, Map.of("name", name, "intervention", ref(intervention), "claim", ref(claim)));
        ((ObjectNode) link).put("name", name + "-u");
        json(200, "PUT", "/fvm/intervention-claim", token, link);
        JsonNode found = json(200, "POST", "/fvm/intervention-claim/find", token, Map.of("intervention", Map.of("eq", ref(intervention))));
        // After a rename through PUT, find still returns exactly one link, and it carries the new
        // name.
        assertEquals(1, found.size(), found.toString());
        assertEquals(name + "-u", found.get(0).get("name").asText());
        remove(token, "intervention-claim", link);
        remove(token, "claim", claim);
        remove(token, "intervention", intervention);
    }

    @Test
    void aBatchNamingAnInterventionItemTwiceRemovesItOnce() throws Exception {
        String token = admin();
        JsonNode item = json(201, "POST", "/fvm/intervention-item", token, Map.of("name", unique(), "type", "TECHNICAL_INTERVENTION", "enabled", true));
        // The same id is sent twice in one batch; the response maps each id to a boolean.
        String id = item.get("id").asText();
        // the batch removal is staged: the item is only soft-removed, not removed for good on its second mention
        assertTrue(json(200, "DELETE", "/fvm/intervention-items", token, List.of(id, id)).get(id).asBoolean());
        // After the batch the item still reads by id, with trace.deleted set.
        assertTrue(json(200, "GET", "/fvm/intervention-item/id/" + id, token, null).get("trace").get("deleted").asBoolean());
        // A final hard removal clears the soft-removed item.
        remove(token, "intervention-item", item);
    }

    @Test
    void thePipelineStoresThePositionsOfItsCsvAndTheirCo2ByVehicleAndDriver() throws Exception {
        String token = admin();
        // The run starts and the request returns, so the status is polled below.
        assertEquals(200, call("POST", "/fvm/run?maxLines=100", token, null).statusCode());
        JsonNode status = json(200, "GET", "/fvm/run/status", token, null);
        // Polls up to 120 times at 500 ms, about a minute, while the run is active or has not yet
        // set lastUpdate; the running flag is not checked again after the loop.
        for (int i = 0; i < 120 && (status.get("running").asBoolean() || status.get("lastUpdate").isNull()); i++) {
            Thread.sleep(500);
            status = json(200, "GET", "/fvm/run/status", token, null);
        }
        assertEquals(false, status.get("failed").asBoolean(), status.toString());
        // The endpoint is called twice, and its first two entries must be 9001 and 9002 in that
        // order.
        assertEquals(List.of("9001", "9002"), List.of(json(200, "GET", "/fvm/available-vehicles", token, null).get(0).asText(),
                json(200, "GET", "/fvm/available-vehicles", token, null).get(1).asText()));
        JsonNode positions = json(200, "GET", "/fvm/vehicle/9001", token, null);
        assertTrue(positions.size() >= 8, positions.toString());
        // eight fixes about 1.2 km apart, two minutes apart, on diesel
        JsonNode summary = json(200, "GET", "/fvm/vehicles/9001/co2", token, null);
        // Eight fixes make seven legs of about 1.2 km, roughly 8.4 km, inside the accepted 7–10 km
        // band.
        assertTrue(summary.get("totalDistanceKm").asDouble() > 7 && summary.get("totalDistanceKm").asDouble() < 10, summary.toString());
        assertEquals("DIESEL", summary.get("fuelType").asText());
        assertTrue(json(200, "GET", "/fvm/co2/9001", token, null).get(0).get("co2Kg").asDouble() > 0);
        assertTrue(json(200, "GET", "/fvm/co2/total", token, null).asDouble() > 0);
        JsonNode drivers = json(200, "GET", "/fvm/Driver/co2", token, null);
        // Matches the compact JSON text, where the driver id is a string.
        assertTrue(drivers.toString().contains("\"driverId\":\"501\""), drivers.toString());
        // 9001 ends its trip at its depot: its usage profile keeps the visit and the trip
        JsonNode usage = json(200, "GET", "/fvm/usage", token, null);
        assertTrue(usage.toString().contains("\"arrivalLocation\":\"Depot 9001\""), usage.toString());
        String report;
        // PDFBox loads the returned bytes and extracts the text; try-with-resources closes the
        // document.
        try (PDDocument pdf = PDDocument.load(bytes(200, "GET", "/fvm/vehicle/9001/report", token, null))) {
            report = new PDFTextStripper().getText(pdf);
        }
        assertTrue(report.contains("Rapport du véhicule 9001") && report.contains("Carburant : DIESEL"), report);
    }

    @Test
    void aBoxSerialFindsTheInstalledSubscriptionOfItsBoxOnly() throws Exception {
        String token = admin();
        String name = unique();
        // The contract helper of FvmContractsJobsTest supplies the contract, and its "customer"
        // field is reused for the intervention.
        JsonNode contract = FvmContractsJobsTest.contract(token, name);
        String phone = "+216" + Math.abs(name.hashCode());
        JsonNode card = json(201, "POST", "/fvm/sim-card", token, Map.of("name", name, "shortName", phone, "phoneNumber", phone, "status", "ACTIVE"));
        // Adding a box returns only true, so the box is read back by its serial number.
        assertTrue(json(201, "POST", "/fvm/box", token, Map.of("name", name, "serialNumber", name)).asBoolean());
        JsonNode box = json(200, "POST", "/fvm/box/find", token, Map.of("serialNumber", Map.of("eq", name))).get(0);
        // a fleet expansion installs the box and the SIM card in a new vehicle of the contract
        JsonNode intervention = json(201, "POST", "/fvm/intervention", token, Map.of("name", name, "type", "FLEET_EXPANSION",
                "customer", contract.get("customer"), "contract", ref(contract), "itemMappings", List.of(), "interventionSubscription",
                List.of(Map.of("simCard", phone, "trackerBox", ref(box), "vehicleRegistrationNumber", "TU " + Math.abs(name.hashCode())))));
        // The subscription's id is read from the intervention's response, then the subscription is
        // fetched.
        JsonNode installed = json(200, "GET", "/fvm/box-sub/id/"
                + intervention.get("interventionSubscription").get(0).get("subscription").get("id").asText(), token, null);
        assertTrue(installed.get("installed").asBoolean());
        ((ObjectNode) installed).put("boxSerialNumber", name);
        json(200, "PUT", "/fvm/box-sub", token, installed);
        JsonNode pending = json(201, "POST", "/fvm/box-sub", token, Map.of("name", name + "-p", "boxSerialNumber", name));
        // The body is the bare serial string, and only the installed subscription may come back.
        JsonNode found = json(200, "POST", "/fvm/box-sub/find/box-sn", token, name);
        assertEquals(1, found.size(), found.toString());
        assertEquals(installed.get("id").asText(), found.get(0).get("id").asText());
        // Removal goes from the pending subscription and the intervention down to the box, SIM
        // card and contract.
        remove(token, "box-sub", pending);
        remove(token, "intervention", intervention);
        remove(token, "box-sub", installed);
        remove(token, "box", box);
        remove(token, "sim-card", card);
        remove(token, "customer-contract", contract);
    }

    @Test
    void aSimCardModelSupplyIsUpdatedButNotAddedTwice() throws Exception {
        String token = admin();
        String name = unique();
        JsonNode model = json(201, "POST", "/fvm/sim-card-model", token, Map.of("name", name, "data", true));
        // The price is sent as a string, and it is read back as "9" after the update.
        JsonNode supply = json(201, "POST", "/fvm/sim-card-model-supply", token, Map.of("name", name, "model", ref(model), "price", "8"));
        ((ObjectNode) supply).put("price", "9");
        json(200, "PUT", "/fvm/sim-card-model-supply", token, supply);
        assertEquals("9", json(200, "GET", "/fvm/sim-card-model-supply/id/" + supply.get("id").asText(), token, null).get("price").asText());
        // A second supply for the same model is rejected with 400.
        assertEquals(400, call("POST", "/fvm/sim-card-model-supply", token, Map.of("name", name + "-2", "model", ref(model), "price", "7")).statusCode());
        remove(token, "sim-card-model-supply", supply);
        remove(token, "sim-card-model", model);
    }

    @Test
    void theTopDriversAreThoseOfThePeriodEndingAtTheLatestResult() throws Exception {
        String token = admin();
        VeoDriverCo2ResultService drivers = TestApp.context().getBean(VeoDriverCo2ResultService.class);
        // Dates in 2099 put both results after any others. The week ending on 30 June holds only
        // the latest, while the year also holds the 1 May one.
        VeoDriverCo2Result latest = VeoDriverCo2Result.builder().driverId(unique()).co2Kg(1).calculatedAt(LocalDateTime.of(2099, 6, 30, 12, 0)).build();
        VeoDriverCo2Result older = VeoDriverCo2Result.builder().driverId(unique()).co2Kg(1e9).calculatedAt(LocalDateTime.of(2099, 5, 1, 12, 0)).build();
        // && short-circuits, so the second add runs only when the first returns true; the result
        // is not checked.
        asAdmin(() -> drivers.addDriver(latest) && drivers.addDriver(older));
        try {
            JsonNode week = json(200, "GET", "/fvm/drivers?period=week", token, null);
            assertEquals(List.of(latest.getDriverId()), List.of(week.get(0).get("driverId").asText()), week.toString());
            assertEquals(1, week.size(), week.toString());
            JsonNode year = json(200, "GET", "/fvm/drivers?period=year", token, null);
            // In the year list, the 1e9 kg driver is expected before the 1 kg one.
            assertEquals(List.of(older.getDriverId(), latest.getDriverId()), List.of(year.get(0).get("driverId").asText(), year.get(1).get("driverId").asText()));
        } finally {
            // Removal also short-circuits, so the older result stays when the first removal
            // returns false.
            asAdmin(() -> drivers.removeDriver(latest.getId(), RemoveStrategy.HARD) && drivers.removeDriver(older.getId(), RemoveStrategy.HARD));
        }
    }

    @Test
    void aSupplierInvoiceAddsItsTrackerRowsWhateverTheirUserProps() throws Exception {
        String token = admin();
        String name = unique();
        // A product type with the short name "tracker" must already exist, and get(0) fails
        // otherwise.
        JsonNode tracker = json(200, "POST", "/products/product-type/find", token, Map.of("shortName", Map.of("eq", "tracker"))).get(0);
        JsonNode product = json(201, "POST", "/products/product", token, Map.of("name", name, "productType", ref(tracker)));
        // The same home institution is used by the supplier and by the invoice.
        Map<String, Object> home = ref(json(201, "POST", "/institutions/home-institution", token, Map.of("name", name)));
        JsonNode supplier = json(201, "POST", "/suppliers/supplier", token, Map.of("name", name, "homeInstitution", home));
        JsonNode type = json(200, "POST", "/supplier-invoices/supplier-piece-type/add", token, Map.of("name", name, "pieceKind", "INVOICE"));
        // one row with no user props, one with the serial number alone
        JsonNode piece = json(200, "POST", "/supplier-invoices/supplier-piece/add", token, Map.of("refNumber", name, "homeInstitution", home,
                "pieceType", ref(type), "supplier", ref(supplier), "date", "2026-03-01T00:00:00Z", "rows", List.of(
                        Map.of("name", "box", "product", ref(product), "quantity", 1, "unitTaxFreePrice", 50),
                        Map.of("name", "box", "product", ref(product), "quantity", 1, "unitTaxFreePrice", 50,
                                "userProps", List.of(Map.of("name", "serialNumber", "value", Map.of("stringValue", name)))))));
        JsonNode boxes = json(200, "POST", "/fvm/box/find", token, Map.of("name", Map.of("eq", name)));
        // the product's own box and one for each row
        assertEquals(3, boxes.size(), boxes.toString());
        // Only the row that carries a serialNumber user prop gives a box with that serial.
        assertEquals(1, json(200, "POST", "/fvm/box/find", token, Map.of("serialNumber", Map.of("eq", name))).size());
        for (JsonNode box : boxes) {
            remove(token, "box", box);
        }
        // Invoices are removed through their own path, with the strategy as a query parameter.
        assertTrue(json(200, "DELETE", "/supplier-invoices/supplier-piece/remove/" + piece.get("id").asText() + "?removeStrategy=HARD", token, null).asBoolean());
    }

    @Test
    void theChatAnswersThroughTheModelServer() throws Exception {
        String token = admin();
        JsonNode answer = json(200, "POST", "/fvm/ask", token, Map.of("question", "Quelle distance a parcouru le véhicule 9001 ?",
                "history", List.of()));
        // The answer is expected to contain the question after a fixed prompt marker.
        assertTrue(answer.get("response").asText().contains("NOUVELLE QUESTION : Quelle distance a parcouru le véhicule 9001"), answer.toString());
    }
}
