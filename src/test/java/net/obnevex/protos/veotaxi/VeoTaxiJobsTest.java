package net.obnevex.protos.veotaxi;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;

/**
 * The VeoTaxi jobs on the started program.
 */
class VeoTaxiJobsTest {

    @Test
    void aTripIsAddedFoundUpdatedAndRemovedThroughTheCore() throws Exception {
        String token = admin();
        String name = "veo-" + UUID.randomUUID();
        JsonNode vehicle = json(201, "POST", "/veo-taxi-core/vehicle", token, Map.of("name", name, "registrationNumber", name));
        JsonNode added = json(201, "POST", "/veo-taxi-core/trip", token, Map.of("name", name, "status", "PASSENGER_REQUESTED",
                "vehicle", Map.of("id", vehicle.get("id").asText()), "from", Map.of("lat", 35.8, "lon", 10.6)));
        String id = added.get("id").asText();
        assertEquals(10.6, json(200, "GET", "/veo-taxi-core/trip/id/" + id, token, null).get("from").get("lon").asDouble());
        ((ObjectNode) added).put("status", "DRIVER_ACCEPTED");
        json(200, "PUT", "/veo-taxi-core/trip", token, added);
        JsonNode found = json(200, "POST", "/veo-taxi-core/trip/find", token,
                Map.of("vehicle", Map.of("op", "EQ", "value", Map.of("id", vehicle.get("id").asText()))));
        assertEquals("DRIVER_ACCEPTED", found.get(0).get("status").asText());
        assertTrue(json(200, "DELETE", "/veo-taxi-core/trip/" + id + "/DEFAULT", token, null).asBoolean());
    }

    @Test
    void aPassengerRequestsATripThatItsDriverSeesAndThePassengerCancels() throws Exception {
        String token = admin();
        String name = "veo-" + UUID.randomUUID();
        Map<String, Object> user = Map.of("id", json(200, "GET", "/core/whoami", token, null).get("user").get("id").asText());
        Map<String, Object> pos = Map.of("lat", 35.82, "lon", 10.63);
        JsonNode vehicle = json(201, "POST", "/veo-taxi-core/vehicle", token, Map.of("name", name, "currentPos", pos));
        Map<String, Object> vehicleRef = Map.of("id", vehicle.get("id").asText());
        JsonNode driver = json(201, "POST", "/veo-taxi-core/driver", token, Map.of("name", name, "user", user, "vehicle", vehicleRef));
        ((ObjectNode) vehicle).set("driver", TestApp.JSON.valueToTree(Map.of("id", driver.get("id").asText())));
        json(200, "PUT", "/veo-taxi-core/vehicle", token, vehicle);
        json(201, "POST", "/veo-taxi-core/passenger", token, Map.of("name", name, "user", user));
        assertEquals(name, json(200, "GET", "/veo-taxi-passenger/current-passenger", token, null).get("name").asText());
        JsonNode trip = json(200, "POST", "/veo-taxi-passenger/action/request-passenger-trip", token,
                Map.of("from", pos, "to", Map.of("lat", 35.86, "lon", 10.60), "vehicle", vehicleRef));
        assertEquals("PASSENGER_REQUESTED", trip.get("status").asText());
        assertEquals(driver.get("id").asText(), json(200, "GET", "/veo-taxi-driver/current-driver", token, null).get("id").asText());
        assertEquals(trip.get("id").asText(), json(200, "GET", "/veo-taxi-driver/driver-trip-request", token, null).get(0).get("id").asText());
        assertEquals("PASSENGER_CANCELLED", json(200, "GET", "/veo-taxi-passenger/action/cancel-passenger-trip", token, null).get("status").asText());
    }
}
