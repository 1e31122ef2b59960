package net.obnevex.protos.equipments;

import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.equipments.InvrEquipmentsFamiliesTest.equipment;
import static net.obnevex.protos.equipments.InvrEquipmentsFamiliesTest.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.io.AppInputResourceAndType;
import net.obnevex.protos.core.service.io.AppURLInputResource;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrow;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrowStatus;
import net.obnevex.protos.stock.equipments.borrow.infra.model.InvrEquipmentBorrowStatusType;
import net.obnevex.protos.stock.equipments.borrow.service.api.InvrEquipmentsBorrowModule;
import net.obnevex.protos.stock.equipments.dal.jpa.repo.JpaInvrEquipmentAcquisitionRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentAcquisition;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentModel;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentModelQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;
import net.obnevex.protos.stock.equipments.service.api.InvrEquipmentsModule;

import org.junit.jupiter.api.Test;

/**
 * The rules of the equipments parts: what an equipment and an item need and take from each other,
 * batch removal, type paths, the seeded reference tables and the borrow module's statuses.
 */
class InvrEquipmentsRulesTest {
    private static final String P = "/equipments/";

    @Test
    void equipmentNeedsNameAndHomeInstitution() throws Exception {
        String token = admin();
        assertFalse(call("POST", P + "equipment", token, Map.of("name", "eq-" + UUID.randomUUID())).statusCode() / 100 == 2);
        String id = equipment(token);
        JsonNode value = json(200, "GET", P + "equipment/id/" + id, token, null);
        String name = value.get("name").asText();
        ((ObjectNode) value).put("name", " ");
        assertFalse(call("PUT", P + "equipment", token, value).statusCode() / 100 == 2);
        assertEquals(name, json(200, "GET", P + "equipment/id/" + id, token, null).get("name").asText());
    }

    @Test
    void itemTakesWhatItLacksFromItsEquipment() throws Exception {
        String token = admin();
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", "home-" + UUID.randomUUID())).get("id").asText();
        String type = json(201, "POST", P + "equipment-type", token, Map.of("name", "t-" + UUID.randomUUID())).get("id").asText();
        String otherType = json(201, "POST", P + "equipment-type", token, Map.of("name", "t-" + UUID.randomUUID())).get("id").asText();
        String model = json(201, "POST", P + "equipment-model", token, Map.of("name", "m-" + UUID.randomUUID())).get("id").asText();
        String name = "eq-" + UUID.randomUUID();
        String equipment = json(201, "POST", P + "equipment", token, Map.of("name", name, "homeInstitution", Map.of("id", home),
                "type", Map.of("id", type), "model", Map.of("id", model), "config", Map.of("properties",
                        List.of(Map.of("name", "color", "value", "red"), Map.of("name", "size", "value", "L"))))).get("id").asText();
        // an item with nothing of its own
        JsonNode bare = json(201, "POST", P + "equipment-item", token, Map.of("equipment", Map.of("id", equipment)));
        assertEquals(name, bare.get("name").asText());
        assertEquals(home, bare.get("homeInstitution").get("id").asText());
        assertEquals(type, bare.get("type").get("id").asText());
        assertEquals(model, bare.get("model").get("id").asText());
        assertEquals(equipment, bare.get("equipmentSnapshot").get("id").asText());
        assertEquals(2, bare.get("config").get("properties").size());
        // an item keeps its own name, type and property values, and gains the properties it lacks
        JsonNode own = json(201, "POST", P + "equipment-item", token, Map.of("name", "own", "equipment", Map.of("id", equipment),
                "type", Map.of("id", otherType), "config", Map.of("properties", List.of(Map.of("name", "color", "value", "blue")))));
        assertEquals("own", own.get("name").asText());
        assertEquals(otherType, own.get("type").get("id").asText());
        JsonNode properties = own.get("config").get("properties");
        assertEquals(2, properties.size());
        assertEquals("blue", properties.get(0).get("value").asText());
        assertEquals("L", properties.get(1).get("value").asText());
    }

    @Test
    void itemWithoutEquipmentIsRefusedAndANewSnapshotIsStoredFirst() throws Exception {
        String token = admin();
        assertFalse(call("POST", P + "equipment-item", token, Map.of("name", "i-" + UUID.randomUUID())).statusCode() / 100 == 2);
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", "home-" + UUID.randomUUID())).get("id").asText();
        String name = "eq-" + UUID.randomUUID();
        JsonNode item = json(201, "POST", P + "equipment-item", token,
                Map.of("equipmentSnapshot", Map.of("name", name, "homeInstitution", Map.of("id", home))));
        assertEquals(json(200, "GET", P + "equipment/name/" + name, token, null).get("id").asText(), item.get("equipment").get("id").asText());
    }

    @Test
    void removingItemsChecksEveryIdFirst() throws Exception {
        String token = admin();
        String equipment = equipment(token);
        String a = json(201, "POST", P + "equipment-item", token, Map.of("equipment", Map.of("id", equipment))).get("id").asText();
        String b = json(201, "POST", P + "equipment-item", token, Map.of("equipment", Map.of("id", equipment))).get("id").asText();
        assertFalse(call("DELETE", P + "equipment-items", token, List.of(a, "missing-" + UUID.randomUUID())).statusCode() / 100 == 2);
        json(200, "GET", P + "equipment-item/id/" + a, token, null);
        JsonNode removed = ok("DELETE", P + "equipment-items", token, List.of(a, b));
        assertTrue(removed.get(a).asBoolean() && removed.get(b).asBoolean());
    }

    @Test
    void typePathsAreMadeLevelByLevelAndAmbiguousNamesRefused() {
        InvrEquipmentsModule equipments = TestApp.context().getBean(InvrEquipmentsModule.class);
        String root = "t-" + UUID.randomUUID();
        asAdmin(() -> {
            NCreated<InvrEquipmentType> leaf = equipments.findOrCreateEquipmentType(root + "/screens/ lcd ");
            assertTrue(leaf.isNew());
            assertEquals("lcd", leaf.get().getName());
            NCreated<InvrEquipmentType> again = equipments.findOrCreateEquipmentType(root + "/screens/lcd");
            assertFalse(again.isNew());
            assertEquals(leaf.get().getId(), again.get().getId());
            assertEquals(equipments.findEquipmentTypeByName(root).get().getId(),
                    equipments.findEquipmentTypeById(leaf.get().getHierarchyInfo().getParentId()).get().getHierarchyInfo().getParentId());
            InvrEquipmentType twin = new InvrEquipmentType();
            twin.setName(root);
            equipments.addEquipmentType(twin);
            assertThrows(IllegalArgumentException.class, () -> equipments.findOrCreateEquipmentType(root + "/screens"));
            return null;
        });
    }

    @Test
    void importedModelPathsAreMadeOnceAndTheirLeafTyped() throws Exception {
        InvrEquipmentsModule equipments = TestApp.context().getBean(InvrEquipmentsModule.class);
        AppImportService imports = TestApp.context().getBean(AppImportService.class);
        String root = "m-" + UUID.randomUUID();
        String leaf = "l-" + UUID.randomUUID();
        String type = "t-" + UUID.randomUUID();
        Path csv = Files.createTempFile("models", ".csv");
        Files.writeString(csv, root + "/" + leaf + "," + type + "\n");
        asAdmin(() -> {
            for (int i = 0; i < 2; i++) {
                imports.importEntityData(InvrEquipmentModel.class, imports.createContext(new AppInputResourceAndType(
                        new AppURLInputResource(url(csv)), AppInputResourceAndType.CSV)));
            }
            InvrEquipmentModel parent = equipments.findEquipmentModelByName(root).get();
            InvrEquipmentModel child = equipments.findEquipmentModelByName(leaf).get();
            assertEquals(parent.getId(), child.getHierarchyInfo().getParentId());
            assertEquals(null, parent.getType());
            assertEquals(equipments.findEquipmentTypeByName(type).get().getId(), child.getType().getId());
            return null;
        });
    }

    @Test
    void anImportedTypeIsMadeUnderTheParentOfItsSecondColumn() throws Exception {
        InvrEquipmentsModule equipments = TestApp.context().getBean(InvrEquipmentsModule.class);
        AppImportService imports = TestApp.context().getBean(AppImportService.class);
        String parent = "t-" + UUID.randomUUID();
        String child = "t-" + UUID.randomUUID();
        Path csv = Files.createTempFile("types", ".csv");
        Files.writeString(csv, child + "," + parent + "\n");
        asAdmin(() -> {
            imports.importEntityData(InvrEquipmentType.class, imports.createContext(new AppInputResourceAndType(
                    new AppURLInputResource(url(csv)), AppInputResourceAndType.CSV)));
            assertEquals(equipments.findEquipmentTypeByName(parent).get().getId(),
                    equipments.findEquipmentTypeByName(child).get().getHierarchyInfo().getParentId());
            return null;
        });
    }

    @Test
    void anImportedPathTakesNoModelOfItsNameUnderAnotherParent() throws Exception {
        InvrEquipmentsModule equipments = TestApp.context().getBean(InvrEquipmentsModule.class);
        AppImportService imports = TestApp.context().getBean(AppImportService.class);
        String root = "m-" + UUID.randomUUID();
        String leaf = "l-" + UUID.randomUUID();
        Path csv = Files.createTempFile("models", ".csv");
        Files.writeString(csv, "o-" + UUID.randomUUID() + "/" + leaf + ",t\n" + root + "/" + leaf + ",t\n");
        asAdmin(() -> {
            imports.importEntityData(InvrEquipmentModel.class, imports.createContext(new AppInputResourceAndType(
                    new AppURLInputResource(url(csv)), AppInputResourceAndType.CSV)));
            String parent = equipments.findEquipmentModelByName(root).get().getId();
            assertEquals(1, equipments.findEquipmentModelsByQuery(new InvrEquipmentModelQuery().whereParentId().is(parent)).size());
            return null;
        });
    }

    private static URL url(Path path) {
        try {
            return path.toUri().toURL();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Test
    void anAcquisitionKeepsItsOrderedAndAdmittedLinesApartInTheJpaStore() {
        JpaInvrEquipmentAcquisitionRepo repo = TestApp.context().getAutowireCapableBeanFactory().createBean(JpaInvrEquipmentAcquisitionRepo.class);
        InvrEquipmentAcquisition acquisition = TestApp.JSON.convertValue(Map.of("name", "a-" + UUID.randomUUID(),
                "order", Map.of("equipments", List.of(Map.of("equipment", Map.of("id", "o"), "quantity", 3))),
                "admission", Map.of("equipments", List.of(Map.of("equipment", Map.of("id", "a"), "quantity", 1)))), InvrEquipmentAcquisition.class);
        String id = asAdmin(() -> repo.add(acquisition)).getId();
        InvrEquipmentAcquisition found = asAdmin(() -> repo.findById(id)).get();
        assertEquals(List.of("o"), found.getOrder().getEquipments().stream().map(x -> x.getEquipment().getId()).toList());
        assertEquals(List.of("a"), found.getAdmission().getEquipments().stream().map(x -> x.getEquipment().getId()).toList());
    }

    @Test
    void referenceTablesAreSeededFromTheirTypes() throws Exception {
        String token = admin();
        assertEquals("BORROWED", json(200, "GET", P + "equipment-status/name/borrowed", token, null).get("type").asText());
        assertEquals("RETURN", json(200, "GET", P + "equipment-item-log-action/name/return", token, null).get("type").asText());
        assertEquals("CANCELLED", json(200, "GET", P + "equipment-acquisition-status/name/cancelled", token, null).get("type").asText());
    }

    @Test
    void borrowStatusIsFoundByIdOrNameElseCreatedAndABorrowKeepsIt() throws Exception {
        String token = admin();
        String item = json(201, "POST", P + "equipment-item", token, Map.of("equipment", Map.of("id", equipment(token)))).get("id").asText();
        InvrEquipmentsBorrowModule borrows = TestApp.context().getBean(InvrEquipmentsBorrowModule.class);
        String name = "b-" + UUID.randomUUID();
        asAdmin(() -> {
            NCreated<InvrEquipmentBorrowStatus> created = borrows.findOrCreateBorrowStatus(name, InvrEquipmentBorrowStatusType.BORROWED);
            assertTrue(created.isNew());
            assertEquals(InvrEquipmentBorrowStatusType.BORROWED, created.get().getType());
            assertFalse(borrows.findOrCreateBorrowStatus(name, InvrEquipmentBorrowStatusType.RETURNED).isNew());
            NCreated<InvrEquipmentBorrowStatus> byId = borrows.findOrCreateBorrowStatus(created.get().getId(), InvrEquipmentBorrowStatusType.RETURNED);
            assertFalse(byId.isNew());
            assertEquals(InvrEquipmentBorrowStatusType.BORROWED, byId.get().getType());
            InvrEquipmentBorrow borrow = new InvrEquipmentBorrow();
            borrow.setName(name);
            borrow.setEquipment(new InvrEquipmentItemRef(item));
            borrow.setStatus(created.get().toRef());
            borrow.setRemainingQuantity(BigDecimal.ONE);
            borrows.addBorrow(borrow);
            InvrEquipmentBorrow stored = borrows.findBorrowByName(name).get();
            assertEquals("InvrEquipmentBorrow", borrows.findBorrowRefById(stored.getId()).get().getRefType());
            assertEquals(item, stored.getEquipment().getId());
            assertEquals(created.get().getId(), stored.getStatus().getId());
            assertTrue(borrows.removeBorrow(stored.getId(), RemoveStrategy.HARD));
            return null;
        });
    }
}
