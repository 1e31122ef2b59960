/*
 * Runs the sensors module of the started program in three ways: over HTTP with an admin token,
 * directly on the module bean inside the "protos" tenant, and through the NFC driver. The driver
 * runs a temporary shell script as its reader's program. Every test builds its names from a slice
 * of a random UUID, so rows left by other runs never clash with its own. Values are checked
 * against their sensor, and type paths against the levels they create.
 */
package net.obnevex.protos.digitaltwins.sensors;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.CachedValue;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.restcli.AppPublicRestCli;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.digitaltwins.sensors.drivers.nfc.Jpcscscan;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorType;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorValueQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.service.api.DigitalTwinsSensorsModule;
import net.obnevex.protos.digitaltwins.sensors.service.restcli.DigitalTwinsSensorsModuleRestCli;

import org.junit.jupiter.api.Test;

/**
 * /digital-twins-sensors on the started program: a value takes its sensor's type and becomes the
 * sensor's latest value; a value without a sensor is refused; sensor type paths make one level each;
 * the NFC driver stores what its reader's program reports.
 */
class DigitalTwinsSensorsTest {
    /**
     * Path prefix of every sensors endpoint; each route name is appended to it, so "sensor/id/" +
     * id becomes /digital-twins-sensors/sensor/id/<id>.
     */
    private static final String P = "/digital-twins-sensors/";

    @Test
    void aSensorAndItsValuesAreAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        // Eight hex characters of a random UUID; the other names are built from it: name + "T" for
        // the type, name + "V" for the value, and "S" + name for the short name.
        String name = "s" + UUID.randomUUID().toString().substring(0, 8);
        // The type is created first so that the sensor can point to it by id. json takes the
        // expected status as its first argument.
        String typeId = json(201, "POST", P + "sensor-type", token, Map.of("name", name + "T")).get("id").asText();
        JsonNode sensor = json(201, "POST", P + "sensor", token, Map.of("name", name, "sensorType", Map.of("id", typeId)));
        String id = sensor.get("id").asText();
        // The value names only its sensor and no type. The next line checks that the sensor's type
        // was copied onto the value.
        JsonNode value = json(201, "POST", P + "sensor-value", token,
                Map.of("name", name + "V", "action", "inserted", "mainValue", "CARD1", "sensor", Map.of("id", id)));
        assertEquals(typeId, value.get("sensorType").get("id").asText());
        assertEquals("CARD1", json(200, "GET", P + "sensor/id/" + id, token, null).get("latestValue").get("mainValue").asText());
        String vid = value.get("id").asText();
        // The find body filters on the sensor equal to the ref {id}. findValuesAsText gathers
        // every "id" field in the reply, nested ones included, so the check uses contains rather
        // than equality.
        JsonNode found = json(200, "POST", P + "sensor-value/find", token, Map.of("sensor", Map.of("eq", Map.of("id", id))));
        assertTrue(found.findValuesAsText("id").contains(vid));
        // A sensor id that matches nothing gives an empty array, size 0, and not an error.
        assertEquals(0, json(200, "POST", P + "sensor-value/find", token, Map.of("sensor", Map.of("eq", Map.of("id", "none")))).size());
        ((ObjectNode) sensor).put("shortName", "S" + name);
        // The whole node from the POST is sent back with only shortName changed, so the update
        // carries every other field as stored.
        json(200, "PUT", P + "sensor", token, sensor);
        assertEquals("S" + name, json(200, "GET", P + "sensor/name/" + name, token, null).get("shortName").asText());
        // DEFAULT and HARD are removal modes given as the last path segment. The value is removed
        // before its sensor.
        json(200, "DELETE", P + "sensor-value/" + value.get("id").asText() + "/DEFAULT", token, null);
        json(200, "DELETE", P + "sensor/" + id + "/HARD", token, null);
        // call returns the raw response without checking its status, so any code other than 200
        // passes here.
        assertFalse(call("GET", P + "sensor/id/" + id, token, null).statusCode() == 200);
    }

    @Test
    void aValueNeedsASensorAndATypePathMakesOneTypeALevel() {
        // The module is called directly. Each call runs inside Sudo.callAsTenant("protos", ...) so
        // that it has a tenant.
        DigitalTwinsSensorsModule module = TestApp.context().getBean(DigitalTwinsSensorsModule.class);
        // An empty DTSensorValue has no sensor, and adding it throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Sudo.callAsTenant("protos", () -> module.addSensorValue(new DTSensorValue())));
        String root = "r" + UUID.randomUUID().toString().substring(0, 8);
        // The slash-separated path "rXXXXXXXX/Nfc" makes two types, the root and Nfc under it. The
        // leaf is new on this first call.
        NCreated<DTSensorType> leaf = Sudo.callAsTenant("protos", () -> module.findOrCreateSensorType(root + "/Nfc"));
        assertTrue(leaf.isNew());
        String rootId = Sudo.callAsTenant("protos", () -> module.findSensorTypeByName(root).get().getId());
        assertEquals(rootId, leaf.get().getHierarchyInfo().getParentId());
        // The same path a second time finds the existing leaf instead of adding another.
        assertFalse(Sudo.callAsTenant("protos", () -> module.findOrCreateSensorType(root + "/Nfc")).isNew());
    }

    @Test
    void theNfcDriverStoresTheCardsItsReaderSees() throws Exception {
        String token = admin();
        String name = "nfc" + UUID.randomUUID().toString().substring(0, 8);
        // This sensor is created without a type.
        String id = json(201, "POST", P + "sensor", token, Map.of("name", name)).get("id").asText();
        // the reader's program: one card inserted, then removed
        Path reader = Files.createTempFile("pcsc_scan", ".sh");
        // The script prints an ATR line, waits a second, then prints a removal line. The driver is
        // expected to turn these into two values, "inserted" and "removed", with the ATR bytes as
        // a main value.
        Files.writeString(reader, "#!/bin/sh\necho ' ATR: 3B 8F 80 01'\nsleep 1\necho ' Card state: Card removed,'\n");
        reader.toFile().setExecutable(true);
        // The driver is pointed at the script through this system property. The property stays set
        // for the rest of the JVM.
        System.setProperty("protos.nfc.pcsc-scan", reader.toString());
        // The server's URL is built from the port it bound, which it publishes as
        // local.server.port.
        String base = "http://localhost:" + TestApp.context().getEnvironment().getProperty("local.server.port");
        CachedValue<AppPrincipal> auth = new AppPublicRestCli(base).createAuth("admin", "admin");
        DigitalTwinsSensorsModuleRestCli module = new DigitalTwinsSensorsModuleRestCli(base);
        // The driver is built as the logged-in admin and then started. It reaches the server over
        // HTTP through the REST client and the cached auth.
        Sudo.callAsPrincipal(auth.get(), () -> new Jpcscscan(name, module, auth)).start();
        DigitalTwinsSensorsModule sensors = TestApp.context().getBean(DigitalTwinsSensorsModule.class);
        List<DTSensorValue> values = List.of();
        // Polls at most 50 times, 200 ms apart (about 10 seconds), and stops as soon as two values
        // are stored.
        for (int i = 0; i < 50 && values.size() < 2; i++) {
            Thread.sleep(200);
            values = Sudo.callAsTenant("protos", () -> sensors.findSensorValuesByQuery(new DTSensorValueQuery().whereSensor().is(DTSensorRef.of(id))));
        }
        // Sorting makes the check independent of the order in which the two values arrive.
        assertEquals(List.of("inserted", "removed"), values.stream().map(DTSensorValue::getAction).sorted().toList());
        assertTrue(values.stream().anyMatch(v -> "3B 8F 80 01".equals(v.getMainValue())));
    }
}
