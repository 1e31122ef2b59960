/*
 * Drives the /locations endpoints of the started program over HTTP, and calls the locations module
 * bean directly to check its path rules. The first test adds a location with a type, then finds
 * it, updates it by PUT, lists it, finds-or-creates it and removes it. The second test shows that
 * a slash path creates one location per level and reuses them on a second call. It also shows that
 * a level becomes ambiguous, and is refused, once two locations share the root name.
 */
package net.obnevex.protos.locations;

import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.locations.infra.entity.AppLocation;

import org.junit.jupiter.api.Test;

/**
 * /locations on the started program, and the path rules of findOrCreateLocation.
 */
class AppLocationsTest {

    @Test
    void aLocationIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "l" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode type = json(201, "POST", "/locations/location-type", token, Map.of("name", name + "T"));
        JsonNode added = json(201, "POST", "/locations/location", token,
                Map.of("name", name, "locationType", Map.of("id", type.get("id").asText())));
        String id = added.get("id").asText();
        assertEquals(name, json(200, "GET", "/locations/location/id/" + id, token, null).get("name").asText());
        ((com.fasterxml.jackson.databind.node.ObjectNode) added).put("shortName", "S" + name);
        json(200, "PUT", "/locations/location", token, added);
        assertEquals("S" + name, json(200, "GET", "/locations/location/name/" + name, token, null).get("shortName").asText());
        // An empty query body lists locations, and exactly one of them carries this name.
        assertEquals(1, json(200, "POST", "/locations/location/find", token, Map.of()).findValuesAsText("name").stream().filter(name::equals).count());
        // find-or-create answers 201 even when the location exists, and wraps the existing row in
        // "value".
        assertTrue(json(201, "POST", "/locations/location/find-or-create/" + name, token, null).get("value").get("id").asText().equals(id));
        assertTrue(json(200, "DELETE", "/locations/location/" + id + "/DEFAULT", token, null).asBoolean());
    }

    @Test
    void aPathMakesOneLocationALevelAndAnAmbiguousLevelIsRefused() {
        AppLocationsModule module = TestApp.context().getBean(AppLocationsModule.class);
        String root = "r" + UUID.randomUUID().toString().substring(0, 8);
        // "root/City" creates the root level and City under it, and reports City as new.
        NCreated<AppLocation> city = asAdmin(() -> module.findOrCreateLocation(root + "/City"));
        assertTrue(city.isNew());
        AppLocation country = asAdmin(() -> module.findLocationByName(root).get());
        assertEquals(country.getId(), city.get().getHierarchyInfo().getParentId());
        assertFalse(asAdmin(() -> module.findOrCreateLocation(root + "/City")).isNew());
        // A second location with the root's name and no parent makes the first path level match
        // two rows.
        asAdmin(() -> {
            AppLocation twin = new AppLocation();
            twin.setName(root);
            return module.addLocation(twin);
        });
        // With two candidates for the root level, the same path lookup throws
        // IllegalArgumentException instead of picking one.
        assertThrows(IllegalArgumentException.class,
                () -> asAdmin(() -> module.findOrCreateLocation(root + "/City")));
    }

}
