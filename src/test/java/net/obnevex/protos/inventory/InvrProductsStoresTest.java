/*
 * Drives the /products and /stores endpoints of the started program through the shared JSON
 * helper, as the admin. Every test names its rows with a random suffix. It then checks add, update
 * by PUT of the returned JSON, lookup by id and by name, and removal. The products side also
 * checks the product type lookup and find-or-create of a type by name. The stores side also checks
 * a child store under a parent, and a product unit keeping its home institution. The home helper
 * is shared with InvrInventoryRulesTest.
 */
package net.obnevex.protos.inventory;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;

/**
 * /products and /stores (a tree of stores) on the started program.
 */
class InvrProductsStoresTest {

    @Test
    void aProductWithItsTypeIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "P" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode type = json(201, "POST", "/products/product-type", token, Map.of("name", name + "T"));
        // The product gets only a name and a type reference, with no home institution.
        JsonNode product = json(201, "POST", "/products/product", token,
                Map.of("name", name, "productType", Map.of("id", type.get("id").asText())));
        String id = product.get("id").asText();
        // the interceptor gives every product its options and a zero stock
        assertEquals(0, product.get("inventory").get("quantity").asInt());
        ((ObjectNode) product).put("shortName", "S" + name);
        json(200, "PUT", "/products/product", token, product);
        assertEquals("S" + name, json(200, "GET", "/products/product/id/" + id, token, null).get("shortName").asText());
        assertEquals(id, json(200, "GET", "/products/product/name/" + name, token, null).get("id").asText());
        // find-ref takes a product reference and answers with that product's type.
        assertEquals(type.get("id").asText(), json(200, "POST", "/products/product-type/product/find-ref", token,
                Map.of("id", id)).get("id").asText());
        // The last path segment names the removal strategy, here DEFAULT; the body is a JSON
        // boolean.
        assertTrue(json(200, "DELETE", "/products/product/" + id + "/DEFAULT", token, null).asBoolean());
    }

    @Test
    void aStoreIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "S" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode store = json(201, "POST", "/stores/store", token, Map.of("name", name, "homeInstitution", Map.of("id", home(token, name))));
        String id = store.get("id").asText();
        ((ObjectNode) store).put("shortName", "X" + name);
        json(200, "PUT", "/stores/store", token, store);
        assertEquals("X" + name, json(200, "GET", "/stores/store/id/" + id, token, null).get("shortName").asText());
        assertEquals(id, json(200, "GET", "/stores/store/name/" + name, token, null).get("id").asText());
        // a store of the tree, under its parent, keeps its photo
        String child = json(201, "POST", "/stores/store", token, Map.of("name", name + "C", "photo", "c.png",
                "hierarchyInfo", Map.of("parentId", id))).get("id").asText();
        JsonNode read = json(200, "GET", "/stores/store/id/" + child, token, null);
        // Both values are joined into one string so a single assertion checks the parent id and
        // the photo together.
        assertEquals(id + " c.png", read.get("hierarchyInfo").get("parentId").asText() + " " + read.get("photo").asText());
        // The child is removed before its parent.
        assertTrue(json(200, "DELETE", "/stores/store/" + child + "/DEFAULT", token, null).asBoolean());
        assertTrue(json(200, "DELETE", "/stores/store/" + id + "/DEFAULT", token, null).asBoolean());
    }

    @Test
    void aTypeIsFoundOrCreatedByItsName() throws Exception {
        String token = admin();
        String name = "T" + UUID.randomUUID().toString().substring(0, 8);
        String id = json(201, "POST", "/products/product-type", token, Map.of("name", name, "shortName", "S" + name)).get("id").asText();
        // find-or-create answers 201 even when the type exists; the body wraps the type in "value"
        // and reports the flag "new".
        JsonNode found = json(201, "POST", "/products/product-type/find-or-create/" + name, token, null);
        // A "new" flag of false with the same id shows that the type added just before was reused.
        assertEquals(id + " false", found.get("value").get("id").asText() + " " + found.get("new").asText());
    }

    @Test
    void aUnitKeepsItsHomeInstitution() throws Exception {
        String token = admin();
        String name = "U" + UUID.randomUUID().toString().substring(0, 8);
        String home = home(token, name);
        String id = json(201, "POST", "/products/product-unit", token, Map.of("name", name, "homeInstitution", Map.of("id", home))).get("id").asText();
        // path() rather than get() turns a missing homeInstitution into empty text, so the
        // assertion fails with a message instead of a NullPointerException.
        assertEquals(home, json(200, "GET", "/products/product-unit/id/" + id, token, null).path("homeInstitution").path("id").asText());
    }

    /**
     * Adds a home institution named after the given name with an "H" suffix and returns its id.
     */
    static String home(String token, String name) throws Exception {
        return json(201, "POST", "/institutions/home-institution", token, Map.of("name", name + "H")).get("id").asText();
    }
}
