/*
 * Drives the /fvm endpoints for equipment on the started program with an admin token, giving each
 * test records named after a random UUID and removing them afterwards, dependents before what they
 * point to. One test adds a VeoManager user through the password reset flow and uses its own token
 * to take a tracker box to obsolete. Two tests call beans directly inside an admin session: the
 * daily SIM card scheduler, whose effect is read back through the find endpoint, and the vehicles
 * module, whose manufacturer list shows what the default data seeds.
 */
package net.obnevex.protos.veoni;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.veoni.FvmVehiclesJobsTest.ref;
import static net.obnevex.protos.veoni.FvmVehiclesJobsTest.remove;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleManufacturerQuery;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.service.impl.business.VeoSchedulers;

import org.junit.jupiter.api.Test;

/**
 * The /fvm jobs of tracker boxes, SIM cards, furniture, interventions and supplier price settings
 * on the started program, the daily SIM card check and the vehicle manufacturers of the default
 * data.
 */
class FvmEquipmentJobsTest {

    @Test
    void aTrackerBoxWithItsManufacturerModelAndSupplyIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // The manufacturer, the model and the supply are chained by reference, each pointing to
        // the one before it.
        JsonNode maker = json(201, "POST", "/fvm/box-manufacturer", token, Map.of("name", name));
        JsonNode model = json(201, "POST", "/fvm/box-model", token, Map.of("name", name, "modelNumber", name, "manufacturer", ref(maker)));
        // The price is sent as a string and read back as text, so "130" is compared as a string.
        JsonNode supply = json(201, "POST", "/fvm/box-model-supply", token, Map.of("name", name, "model", ref(model), "price", "120"));
        ((ObjectNode) supply).put("price", "130");
        json(200, "PUT", "/fvm/box-model-supply", token, supply);
        assertEquals("130", json(200, "POST", "/fvm/box-model-supply/find", token, Map.of("model", Map.of("eq", ref(model)))).get(0).get("price").asText());
        // Adding a box answers only a boolean, so the box and its id are found by serial number
        // next.
        assertTrue(json(201, "POST", "/fvm/box", token, Map.of("name", name, "serialNumber", name, "model", ref(model))).asBoolean());
        JsonNode box = json(200, "POST", "/fvm/box/find", token, Map.of("serialNumber", Map.of("eq", name))).get(0);
        ((ObjectNode) box).put("imei", "356938035643809");
        json(200, "PUT", "/fvm/box", token, box);
        assertEquals("356938035643809", json(200, "GET", "/fvm/box/id/" + box.get("id").asText(), token, null).get("imei").asText());
        // Removal runs in the reverse order of creation, so no record is removed while another
        // still points to it.
        remove(token, "box", box);
        remove(token, "box-model-supply", supply);
        remove(token, "box-model", model);
        remove(token, "box-manufacturer", maker);
    }

    @Test
    void aVeoManagerTakesATrackerBoxToObsolete() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // The VeoManager group is looked up by name and must exist in the program's data.
        String group = json(200, "GET", "/users/user-group/name/VeoManager", token, null).get("id").asText();
        String uid = json(201, "POST", "/users/user", token, Map.of("shortName", name, "name", name, "firstName", "V", "lastName", "M", "enabled", true,
                "groups", List.of(Map.of("id", group, "name", "VeoManager")), "emailAddress", name + "@example.org")).get("id").asText();
        // Asking for a reset by id issues a reset token, which the public call below uses to set
        // the user's first password.
        json(200, "POST", "/core/reset-password/by-id/" + uid, token, null);
        json(200, "POST", "/public/users/create-password", null, Map.of("tenant", "protos", "userId", uid, "password", "pw",
                "token", TestApp.resetToken(name + "@example.org")));
        // Login uses the short name here, not the e-mail address.
        String manager = TestApp.login(name, "pw");
        // The box is added with the admin token, so only the destroy calls run as the manager.
        assertTrue(json(201, "POST", "/fvm/box", token, Map.of("name", name, "serialNumber", name)).asBoolean());
        JsonNode box = json(200, "POST", "/fvm/box/find", token, Map.of("serialNumber", Map.of("eq", name))).get(0);
        String id = box.get("id").asText();
        // the first call marks the box pending; the second takes the group's tracker box destroy permission
        for (int i = 0; i < 2; i++) {
            // The destroy call takes a list of ids and answers a map from each id to its result.
            assertTrue(json(200, "DELETE", "/fvm/box/destroy", manager, List.of(id)).get(id).asBoolean());
        }
        assertEquals("OBSOLETE", json(200, "GET", "/fvm/box/id/" + id, token, null).get("status").asText());
        remove(token, "box", box);
    }

    @Test
    void aSimCardWithItsManufacturerModelAndSupplyIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // Manufacturers of SIM cards use their own path, and their removal below uses the same
        // spelling.
        JsonNode maker = json(201, "POST", "/fvm/SimCard-manufacturer", token, Map.of("name", name));
        JsonNode model = json(201, "POST", "/fvm/sim-card-model", token, Map.of("name", name, "data", true));
        JsonNode supply = json(201, "POST", "/fvm/sim-card-model-supply", token, Map.of("name", name, "model", ref(model), "price", "8"));
        // The supply is read back by id, which shows it was stored.
        assertEquals(supply.get("id").asText(), json(200, "GET", "/fvm/sim-card-model-supply/id/" + supply.get("id").asText(), token, null).get("id").asText());
        String phone = "+216" + Math.abs(name.hashCode());
        JsonNode card = json(201, "POST", "/fvm/sim-card", token, Map.of("name", name, "phoneNumber", phone, "status", "ACTIVE"));
        // added by the privileged plain insert: the add interceptor (short name, usage status) is not run
        ((ObjectNode) card).put("pin", "1234");
        json(200, "PUT", "/fvm/sim-card", token, card);
        // Find by phone number returns the card with the PIN set by the update.
        assertEquals("1234", json(200, "POST", "/fvm/sim-card/find", token, Map.of("phoneNumber", Map.of("eq", phone))).get(0).get("pin").asText());
        remove(token, "sim-card", card);
        remove(token, "sim-card-model-supply", supply);
        remove(token, "sim-card-model", model);
        remove(token, "SimCard-manufacturer", maker);
    }

    @Test
    void theDailySimCardCheckTakesUnusedCardsTowardsDestruction() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // Each key joins a status and a number of free days with a dash; the value is the status
        // expected after the check.
        Map<String, String> expected = Map.of("ACTIVE-10", "DEACTIVATED", "ACTIVE-6", "PENDING_DESTRUCTION", "DESTROYED-10", "DESTROYED");
        for (String card : expected.keySet()) {
            // The UUID part sits in name, not in the key, so splitting the key gives exactly its
            // status and its day count.
            String[] statusAndDays = card.split("-");
            // Each card is out of use and free since that many days before now; its phone number
            // is the key followed by the name, so each card is found again below.
            json(201, "POST", "/fvm/sim-card", token, Map.of("name", name + card, "phoneNumber", card + name, "status", statusAndDays[0], "inUse", false,
                    "freeSince", Instant.now().minus(Integer.parseInt(statusAndDays[1]), ChronoUnit.DAYS).toString()));
        }
        TestApp.asAdmin(() -> {
            TestApp.context().getBean(VeoSchedulers.class).checkSimcards();
            return null;
        });
        // free over 5 days: pending destruction; over 7 days: deactivated; a destroyed card stays so
        for (Map.Entry<String, String> e : expected.entrySet()) {
            JsonNode card = json(200, "POST", "/fvm/sim-card/find", token, Map.of("phoneNumber", Map.of("eq", e.getKey() + name))).get(0);
            assertEquals(e.getValue(), card.get("status").asText(), e.getKey());
            remove(token, "sim-card", card);
        }
    }

    @Test
    void theDefaultDataSeedsTheVehicleManufacturers() {
        // An empty query matches every manufacturer, and only the names are kept.
        List<String> names = TestApp.asAdmin(() -> TestApp.context().getBean(AvlVehiclesModule.class)
                .findVehicleManufacturersByQuery(new AvlVehicleManufacturerQuery())).stream().map(AvlVehicleManufacturer::getName).toList();
        // containsAll checks only that the seeded names are present, so other manufacturers may be
        // in the list too.
        assertTrue(names.containsAll(List.of("Citroen", "Peugeot", "Rolls-Royce")), names.toString());
    }

    @Test
    void aFurnitureIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // The price starts at 10.5 and becomes 12.5, compared as a double.
        JsonNode added = json(201, "POST", "/fvm/furniture", token, Map.of("name", name, "price", 10.5));
        ((ObjectNode) added).put("price", 12.5);
        json(200, "PUT", "/fvm/furniture", token, added);
        assertEquals(12.5, json(200, "POST", "/fvm/furniture/find", token, Map.of("name", Map.of("eq", name))).get(0).get("price").asDouble());
        remove(token, "furniture", added);
    }

    @Test
    void anInterventionWithItsItemIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        JsonNode customer = json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON"));
        JsonNode item = json(201, "POST", "/fvm/intervention-item", token, Map.of("name", name, "type", "TECHNICAL_INTERVENTION", "enabled", true));
        assertEquals(name, json(200, "POST", "/fvm/intervention-item/find", token, Map.of("name", Map.of("eq", name))).get(0).get("name").asText());
        // The intervention has no subscriptions and one item mapping of quantity 2.
        JsonNode added = json(201, "POST", "/fvm/intervention", token, Map.of("name", name, "type", "TECHNICAL_INTERVENTION",
                "customer", ref(customer), "interventionSubscription", List.of(),
                "itemMappings", List.of(Map.of("interventionItem", ref(item), "quantity", 2))));
        String id = added.get("id").asText();
        // the interceptor opens the intervention, and its items are stored with it
        assertEquals("OPEN", added.get("status").asText());
        assertEquals(2, added.get("itemMappings").get(0).get("quantity").asInt());
        ((ObjectNode) added).put("status", "RECEIVED");
        json(200, "PUT", "/fvm/intervention", token, added);
        // The changed status is read back through a find on the customer, not by id.
        assertEquals("RECEIVED", json(200, "POST", "/fvm/intervention/find", token, Map.of("customer", Map.of("eq", ref(customer)))).get(0).get("status").asText());
        remove(token, "intervention", added);
        // The item is removed after the intervention that maps it.
        remove(token, "intervention-item", item);
    }

    @Test
    void aSupplierPriceSettingIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        JsonNode added = json(201, "POST", "/fvm/supplier-price-setting", token, Map.of("name", name, "price", 40.0));
        ((ObjectNode) added).put("price", 45.0);
        json(200, "PUT", "/fvm/supplier-price-setting", token, added);
        // The new price of 45.0 is read back by id, then the record is found again by name.
        assertEquals(45.0, json(200, "GET", "/fvm/supplier-price-setting/id/" + added.get("id").asText(), token, null).get("price").asDouble());
        assertEquals(name, json(200, "POST", "/fvm/supplier-price-setting/find", token, Map.of("name", Map.of("eq", name))).get(0).get("name").asText());
        remove(token, "supplier-price-setting", added);
    }
}
