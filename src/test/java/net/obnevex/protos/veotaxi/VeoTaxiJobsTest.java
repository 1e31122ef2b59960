/*
 * Drives trips through three groups of endpoints: /veo-taxi-core for plain records, and
 * /veo-taxi-passenger and /veo-taxi-driver for the actions of the logged-in user, with one admin
 * token playing both roles. driverAndPassenger links a vehicle and a driver both ways and adds a
 * passenger on the same user, so that the passenger and driver actions of one token meet on that
 * vehicle. The tests that use it remove the driver and passenger in finally through
 * removeDriverAndPassenger. Cancel, board and terminate carry no trip id in their requests.
 */
package net.obnevex.protos.veotaxi;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.bytes;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/**
 * The VeoTaxi jobs on the started program. The admin is the driver and the passenger of the trips,
 * one test at a time: each test removes its driver and passenger.
 */
class VeoTaxiJobsTest {

    /**
     * A vehicle at pos, its driver and a passenger, both the admin: their ids.
     */
    private static String[] driverAndPassenger(String token, String name, Map<String, Object> pos) throws Exception {
        // The id of the token's own user, from whoami, is given to both the driver and the
        // passenger.
        Map<String, Object> user = Map.of("id", json(200, "GET", "/core/whoami", token, null).get("user").get("id").asText());
        JsonNode vehicle = json(201, "POST", "/veo-taxi-core/vehicle", token, Map.of("name", name, "currentPos", pos,
                "registrationNumber", "RN-" + name, "licenseNumber", "LN-" + name));
        JsonNode driver = json(201, "POST", "/veo-taxi-core/driver", token, Map.of("name", name, "user", user,
                "vehicle", Map.of("id", vehicle.get("id").asText())));
        ((ObjectNode) vehicle).set("driver", TestApp.JSON.valueToTree(Map.of("id", driver.get("id").asText())));
        // The driver needs the vehicle id, so it is created after the vehicle; it is then set on
        // the vehicle node, which is PUT back whole so the link runs both ways.
        json(200, "PUT", "/veo-taxi-core/vehicle", token, vehicle);
        String passenger = json(201, "POST", "/veo-taxi-core/passenger", token, Map.of("name", name, "user", user)).get("id").asText();
        // The ids come in the order vehicle, driver, passenger, and removeDriverAndPassenger reads
        // indexes 1 and 2.
        return new String[]{vehicle.get("id").asText(), driver.get("id").asText(), passenger};
    }

    private static void removeDriverAndPassenger(String token, String[] ids) throws Exception {
        json(200, "DELETE", "/veo-taxi-core/driver/" + ids[1] + "/HARD", token, null);
        json(200, "DELETE", "/veo-taxi-core/passenger/" + ids[2] + "/HARD", token, null);
    }

    @Test
    void aTripIsAddedFoundUpdatedAndRemovedThroughTheCore() throws Exception {
        String token = admin();
        String name = "veo-" + UUID.randomUUID();
        // This vehicle has no driver and no position; the trip only refers to it.
        JsonNode vehicle = json(201, "POST", "/veo-taxi-core/vehicle", token, Map.of("name", name, "registrationNumber", name));
        JsonNode added = json(201, "POST", "/veo-taxi-core/trip", token, Map.of("name", name, "status", "PASSENGER_REQUESTED",
                "vehicle", Map.of("id", vehicle.get("id").asText()), "from", Map.of("lat", 35.8, "lon", 10.6)));
        String id = added.get("id").asText();
        // Reading the trip by id checks that the nested from position was stored.
        assertEquals(10.6, json(200, "GET", "/veo-taxi-core/trip/id/" + id, token, null).get("from").get("lon").asDouble());
        ((ObjectNode) added).put("status", "DRIVER_ACCEPTED");
        json(200, "PUT", "/veo-taxi-core/trip", token, added);
        // The find filter nests eq under the vehicle field and matches on its id.
        JsonNode found = json(200, "POST", "/veo-taxi-core/trip/find", token,
                Map.of("vehicle", Map.of("eq", Map.of("id", vehicle.get("id").asText()))));
        assertEquals("DRIVER_ACCEPTED", found.get(0).get("status").asText());
        // DEFAULT is the removal strategy given in the path, and the call must return true.
        assertTrue(json(200, "DELETE", "/veo-taxi-core/trip/" + id + "/DEFAULT", token, null).asBoolean());
    }

    @Test
    void aPassengerRequestsATripThatItsDriverSeesAndThePassengerCancels() throws Exception {
        String token = admin();
        String name = "veo-" + UUID.randomUUID();
        Map<String, Object> pos = Map.of("lat", 35.82, "lon", 10.63);
        String[] ids = driverAndPassenger(token, name, pos);
        try {
            // The current passenger is resolved from the token and recognised by the run's unique
            // name.
            assertEquals(name, json(200, "GET", "/veo-taxi-passenger/current-passenger", token, null).get("name").asText());
            JsonNode trip = json(200, "POST", "/veo-taxi-passenger/action/request-passenger-trip", token,
                    Map.of("from", pos, "to", Map.of("lat", 35.86, "lon", 10.60), "vehicle", Map.of("id", ids[0])));
            assertEquals("PASSENGER_REQUESTED", trip.get("status").asText());
            assertEquals(ids[1], json(200, "GET", "/veo-taxi-driver/current-driver", token, null).get("id").asText());
            // The driver's pending requests list this trip first, which links the passenger's
            // request to the driver through the vehicle.
            assertEquals(trip.get("id").asText(), json(200, "GET", "/veo-taxi-driver/driver-trip-request", token, null).get(0).get("id").asText());
            // Cancel is a GET with no body, so it names no trip, and it returns the cancelled
            // trip.
            assertEquals("PASSENGER_CANCELLED", json(200, "GET", "/veo-taxi-passenger/action/cancel-passenger-trip", token, null).get("status").asText());
        } finally {
            removeDriverAndPassenger(token, ids);
        }
    }

    @Test
    void aDriverEndsATripAndItsInvoiceHoldsTheFare() throws Exception {
        String token = admin();
        String name = "veo-" + UUID.randomUUID();
        // Both ends carry a locationName, which the invoice text prints as the route.
        Map<String, Object> pos = Map.of("lat", 35.82, "lon", 10.63, "locationName", "Sousse");
        String[] ids = driverAndPassenger(token, name, pos);
        try {
            String trip = json(200, "POST", "/veo-taxi-passenger/action/request-passenger-trip", token, Map.of("from", pos,
                    "to", Map.of("lat", 35.86, "lon", 10.60, "locationName", "Hammam Sousse"), "vehicle", Map.of("id", ids[0]))).get("id").asText();
            json(201, "POST", "/veo-taxi-driver/accept-driver-trip", token, Map.of("tripRef", Map.of("id", trip)));
            // Accept and boarding both answer 201; boarding sends no body.
            json(201, "POST", "/veo-taxi-driver/on-board-driver-passenger", token, null);
            // the driver's board sends the fare and the distance on the way
            json(200, "POST", "/veo-taxi-driver/update-driver-vehicle-info", token, Map.of("pos", pos, "date", "2026-03-02T08:20:00Z",
                    "busy", true, "currentTripPrice", 12.5, "traveledDistance", 5.4));
            assertEquals("TRIP_TERMINATED", json(201, "POST", "/veo-taxi-driver/terminate-driver-trip", token, null).get("status").asText());
            String invoice;
            // bytes returns the PDF body, which PDFBox loads and the text stripper reads;
            // try-with-resources closes the document.
            try (PDDocument pdf = PDDocument.load(bytes(200, "POST", "/veo-taxi-driver/generate-invoice", token, Map.of("id", trip)))) {
                invoice = new PDFTextStripper().getText(pdf);
            }
            // The fare of 12.5 sent from the board is expected in words as twelve dinars and five
            // hundred millimes, that is, 12 and 500 thousandths.
            assertTrue(invoice.contains("De Sousse à Hammam Sousse") && invoice.contains("douze dinars cinq cents millimes"), invoice);
        } finally {
            removeDriverAndPassenger(token, ids);
        }
    }

    @Test
    void aTripKeepsItsInvoiceNumberWhenUpdated() throws Exception {
        String token = admin();
        // This trip has no vehicle, and the invoice number checked later comes from this creation
        // response.
        JsonNode added = json(201, "POST", "/veo-taxi-core/trip", token, Map.of("name", "veo-" + UUID.randomUUID(), "status", "PASSENGER_REQUESTED"));
        String id = added.get("id").asText();
        ((ObjectNode) added).put("status", "DRIVER_ACCEPTED");
        json(200, "PUT", "/veo-taxi-core/trip", token, added);
        // The number returned at creation must survive the PUT of the modified node.
        assertEquals(added.get("invoiceNumber").asText(), json(200, "GET", "/veo-taxi-core/trip/id/" + id, token, null).get("invoiceNumber").asText());
        json(200, "DELETE", "/veo-taxi-core/trip/" + id + "/HARD", token, null);
    }

    @Test
    void aPassengerCancelsAnAcceptedTripAndTheDriverTakesTheNextOneAtOnce() throws Exception {
        String token = admin();
        String name = "veo-" + UUID.randomUUID();
        Map<String, Object> pos = Map.of("lat", 35.82, "lon", 10.63);
        String[] ids = driverAndPassenger(token, name, pos);
        Map<String, Object> request = Map.of("from", pos, "to", Map.of("lat", 35.86, "lon", 10.60), "vehicle", Map.of("id", ids[0]));
        try {
            String trip = json(200, "POST", "/veo-taxi-passenger/action/request-passenger-trip", token, request).get("id").asText();
            json(201, "POST", "/veo-taxi-driver/accept-driver-trip", token, Map.of("tripRef", Map.of("id", trip)));
            // The passenger cancels after the driver has accepted, not before.
            json(200, "GET", "/veo-taxi-passenger/action/cancel-passenger-trip", token, null);
            // the cancelled trip leaves the vehicle and the driver: the next one is taken, not queued
            String next = json(200, "POST", "/veo-taxi-passenger/action/request-passenger-trip", token, request).get("id").asText();
            // The same request, made again, must be accepted straight into JOINING_PASSENGER,
            // which shows that the cancelled trip no longer holds the driver or the vehicle.
            assertEquals("JOINING_PASSENGER", json(201, "POST", "/veo-taxi-driver/accept-driver-trip", token, Map.of("tripRef", Map.of("id", next))).get("status").asText());
        } finally {
            removeDriverAndPassenger(token, ids);
        }
    }

    @Test
    void aDriverCannotAcceptATripRequestedForAnotherVehicle() throws Exception {
        String token = admin();
        String name = "veo-" + UUID.randomUUID();
        String[] ids = driverAndPassenger(token, name, Map.of("lat", 35.82, "lon", 10.63));
        try {
            // The trip goes to a second vehicle that has no driver, so the admin's driver, linked
            // to the first vehicle, must be refused with 400.
            JsonNode other = json(201, "POST", "/veo-taxi-core/vehicle", token, Map.of("name", name + "-2", "registrationNumber", name + "-2"));
            String trip = json(201, "POST", "/veo-taxi-core/trip", token, Map.of("name", name, "status", "PASSENGER_REQUESTED",
                    "vehicle", Map.of("id", other.get("id").asText()))).get("id").asText();
            json(400, "POST", "/veo-taxi-driver/accept-driver-trip", token, Map.of("tripRef", Map.of("id", trip)));
        } finally {
            removeDriverAndPassenger(token, ids);
        }
    }
}
