/*
 * Drives the /magneto endpoints of the started program over HTTP, mostly as the admin, and calls
 * the Magneto module bean for a glTF-to-GLB conversion. The tests cover device and user CRUD, and
 * the clean-up and ordering of stored measurement points. They also cover sharing measurements
 * with a user and refusing a duplicate share, and building a 3D model from a grid of points.
 * Another checks the refusal, within a time limit, of points on one line. The friend test uses
 * fresh subscribers whose Magneto users are reached through /core/whoami and find/friend.
 * Unfriending must take back only the unfriending user's shares.
 */
package net.obnevex.protos.magneto;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.magneto.infra.entity.MagUser;
import net.obnevex.protos.magneto.service.api.AppMagnetoModule;
import net.obnevex.protos.subscription.AppSubscriptionJobsTest;

import org.junit.jupiter.api.Test;

/**
 * /magneto on the started program: a device is added, found, updated and removed; a device id is found again for its user;
 * measurements lose repeated points and are sorted, and are shared once with a user; a subscriber gets its Magneto user,
 * and unfriending takes back only its own shares.
 */
class AppMagnetoTest {

    @Test
    void aDeviceIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        MagUser magUser = newMagUser();
        // A user reference as the JSON bodies expect it: an object holding only the id.
        Map<String, Object> user = Map.of("id", magUser.getId());
        assertEquals(magUser.getId(), json(200, "GET", "/magneto/find/maguser/" + magUser.getId(), token, null).get("id").asText());
        JsonNode added = json(201, "POST", "/magneto/create/device", token, Map.of("deviceId", "d1", "user", user));
        String id = added.get("id").asText();
        assertEquals("d1", json(200, "GET", "/magneto/find/device/" + id, token, null).get("deviceId").asText());
        ((ObjectNode) added).put("deviceId", "d2");
        json(200, "PUT", "/magneto/update/device", token, added);
        assertEquals("d2", json(200, "GET", "/magneto/find/device/" + id, token, null).get("deviceId").asText());
        // find-create with the device's current deviceId and user answers 201 with the existing
        // device's id.
        assertEquals(id, json(201, "POST", "/magneto/find-create/device", token, Map.of("deviceId", "d2", "user", user)).get("id").asText());
        assertTrue(json(200, "DELETE", "/magneto/delete/device/" + id, token, null).asBoolean());
    }

    @Test
    void measurementsAreCleanedSortedAndSharedOnceWithAUser() throws Exception {
        String token = admin();
        Map<String, Object> user = Map.of("id", newMagUser().getId());
        Map<String, Object> a = Map.of("x", 2, "y", 1, "z", 0);
        JsonNode added = json(201, "POST", "/magneto/create/measurements", token,
                Map.of("measurementsList", List.of(a, a, Map.of("x", 1, "y", 1, "z", 5))));
        String measurements = added.get("id").asText();
        JsonNode items = json(200, "GET", "/magneto/find/measurements/" + measurements, token, null).get("measurementsList");
        // The duplicate of a is dropped, leaving 2 of the 3 points.
        assertEquals(2, items.size(), "a repeated point is dropped");
        // Both points have y = 1, so x decides the order: (1,1,5) comes before (2,1,0).
        assertEquals(1, items.get(0).get("x").asInt(), "points are sorted by y, then x");
        Map<String, Object> share = Map.of("user", user, "measurements", Map.of("id", measurements), "valid", true);
        String shareId = json(201, "POST", "/magneto/create/share", token, share).get("id").asText();
        // Sending the same share again is answered with 400 and a message starting "Already
        // sharing".
        assertTrue(json(400, "POST", "/magneto/create/share", token, share).get("message").asText().startsWith("Already sharing"));
        // The shared measurements are listed for the receiving user's id.
        assertEquals(measurements, json(200, "GET", "/magneto/find/share-measurements/" + user.get("id"), token, null).get(0).get("id").asText());
        assertTrue(json(200, "DELETE", "/magneto/delete/share/" + shareId, token, null).asBoolean());
        assertTrue(json(200, "DELETE", "/magneto/delete/measurements/" + measurements, token, null).asBoolean());
    }

    @Test
    void aModelIsBuiltFromMeasurementsAndServedAsGlb() throws Exception {
        String token = admin();
        List<Map<String, Object>> points = new java.util.ArrayList<>();
        // A 4 by 4 grid with x and y in 0, 20, 40 and 60 and z = x + y gives 16 points on a sloped
        // plane.
        for (int x = 0; x <= 60; x += 20) {
            for (int y = 0; y <= 60; y += 20) {
                points.add(Map.of("x", x, "y", y, "z", x + y));
            }
        }
        assertTrue(json(201, "POST", "/magneto/create/file", token, points).asBoolean());
        // The model is read back as text, and a binary glTF starts with the ASCII magic "glTF".
        java.net.http.HttpResponse<String> glb = TestApp.call("GET", "/magneto/find-glb-file/555", token, null);
        assertEquals(200, glb.statusCode());
        assertTrue(glb.body().startsWith("glTF"), "a binary glTF");
    }

    @Test
    void aGltfBufferWithoutUriBecomesAnEmptyBufferOfTheGlb() throws Exception {
        Path dir = Files.createTempDirectory("gltf");
        // The glTF has two buffers: the first has no uri and byteLength 0, and the second is a
        // base64 data URI with byteLength 4 that a bufferView points to.
        Path gltf = Files.writeString(dir.resolve("m.gltf"), "{\"asset\":{\"version\":\"2.0\"},\"buffers\":[{\"byteLength\":0},"
                + "{\"uri\":\"data:application/octet-stream;base64,AQIDBA==\",\"byteLength\":4}],\"bufferViews\":[{\"buffer\":1,\"byteLength\":4}]}");
        // The conversion writes m.glb beside the m.gltf file it is given.
        assertTrue(TestApp.context().getBean(AppMagnetoModule.class).conversionGltf2Glb(new String[]{gltf.toString()}));
        byte[] glb = Files.readAllBytes(dir.resolve("m.glb"));
        // the second buffer's bytes close the binary chunk
        assertEquals(List.of(1, 2, 3, 4), List.of((int) glb[glb.length - 4], (int) glb[glb.length - 3], (int) glb[glb.length - 2], (int) glb[glb.length - 1]));
    }

    @Test
    void measurementsOnOneLineAreRefusedForTheModelAndTheImage() throws Exception {
        String token = admin();
        // Both points have x = 1, so they lie on one line and span no surface.
        List<Map<String, Object>> points = List.of(Map.of("x", 1, "y", 0, "z", 0), Map.of("x", 1, "y", 20, "z", 5));
        for (String kind : new String[]{"file", "image"}) {
            // Each refusal must arrive as a 400 within 60 seconds; assertTimeoutPreemptively stops
            // a call that runs longer.
            assertTimeoutPreemptively(java.time.Duration.ofSeconds(60), () -> json(400, "POST", "/magneto/create/" + kind, token, points));
        }
    }

    @Test
    void subscribersGetTheirMagnetoUsersAndShareMeasurementsAsFriends() throws Exception {
        String tokenA = subscribe();
        String tokenB = subscribe();
        String magA = magUser(tokenA);
        String magB = magUser(tokenB);
        // A adds B as a friend by B's Magneto user id.
        assertTrue(json(201, "POST", "/magneto/add/friend", tokenA, Map.of("id", magB)).asBoolean());
        String measurements = json(201, "POST", "/magneto/create/measurements", tokenA,
                Map.of("measurementsList", List.of(Map.of("x", 1, "y", 2, "z", 3)))).get("id").asText();
        json(201, "POST", "/magneto/create/share", tokenA, Map.of("user", Map.of("id", magB), "measurements", Map.of("id", measurements), "valid", true));
        assertEquals(measurements, json(200, "GET", "/magneto/find/share-measurements/" + magB, tokenB, null).get(0).get("id").asText());
        // B's own friend list names A, so the friendship shows on B's side as well.
        assertEquals(magA, json(200, "GET", "/magneto/find/maguser/" + magB, tokenB, null).get("friends").get(0).get("id").asText());
        // A's unfriending takes back A's share only, not a third user's share with B
        String tokenC = subscribe();
        // A third subscriber, C, shares its own measurements with B.
        String others = json(201, "POST", "/magneto/create/measurements", tokenC,
                Map.of("measurementsList", List.of(Map.of("x", 4, "y", 5, "z", 6)))).get("id").asText();
        json(201, "POST", "/magneto/create/share", tokenC, Map.of("user", Map.of("id", magB), "measurements", Map.of("id", others), "valid", true));
        assertTrue(json(200, "DELETE", "/magneto/remove/friend/" + magB, tokenA, null).asBoolean());
        // After A unfriends B, the only share left for B is C's measurements.
        assertEquals(List.of(others), json(200, "GET", "/magneto/find/share-measurements-ref/" + magB, tokenB, null).findValuesAsText("id"));
    }

    /**
     * A user who subscribed to the "magneto-user" type, logged in by the e-mail address.
     */
    private static String subscribe() throws Exception {
        // Scans every subscription type and keeps the id of the one named "magneto-user"; type
        // stays null if none matches.
        String admin = admin();
        String type = null;
        for (JsonNode t : json(200, "GET", "/subscription/admin/subscription-type/find", admin, null)) {
            type = "magneto-user".equals(t.get("name").asText()) ? t.get("id").asText() : type;
        }
        // Only the letters a to f of a random UUID are kept, so the last name holds no digits or
        // dashes.
        String lastName = "m" + UUID.randomUUID().toString().replaceAll("[^a-f]", "");
        // Confirms a subscription of that type in the "protos" tenant with the given password.
        AppSubscriptionJobsTest.confirm("protos", type, lastName, "secret1");
        // Logs in with the e-mail address built from the last name and returns the token.
        return TestApp.login(lastName + "@example.org", "secret1");
    }

    private static String magUser(String token) throws Exception {
        // Reads the logged-in core user, then find/friend maps that user id to its Magneto user
        // id.
        String user = json(200, "GET", "/core/whoami", token, null).get("user").get("id").asText();
        return json(200, "POST", "/magneto/find/friend", token, Map.of("id", user)).get("id").asText();
    }

    // a Magneto user has no call of its own: the module adds it
    private static MagUser newMagUser() {
        // Adds an empty Magneto user through the module inside the "protos" tenant and returns the
        // saved entity with its id.
        return Sudo.callAsTenant("protos", () -> TestApp.context().getBean(AppMagnetoModule.class).addUser(new MagUser()));
    }
}
