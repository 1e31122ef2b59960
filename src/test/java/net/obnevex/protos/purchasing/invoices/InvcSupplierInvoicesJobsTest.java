/*
 * Runs the supplier-piece paths with an admin token. It builds each piece from parts made through
 * other modules' paths: institutions, suppliers, products and payment statuses. name() gives every
 * entity a random name so runs don't collide, and ref() turns a returned entity into the
 * id-and-name reference that piece fields take. Adds here answer 200 where the other modules'
 * creations answer 201, and removals take the strategy as a removeStrategy query parameter.
 */
package net.obnevex.protos.purchasing.invoices;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;

/**
 * The /supplier-invoices job on the started program: piece types, supplier pieces and their
 * payments added, found, updated and removed through HTTP.
 */
class InvcSupplierInvoicesJobsTest {

    /**
     * The prefix si plus the first eight characters of a random UUID.
     */
    static String name() {
        return "si" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Keeps only the id and name of a returned entity, the form that references take in a request
     * body.
     */
    static Map<String, Object> ref(JsonNode e) {
        return Map.of("id", e.get("id").asText(), "name", e.get("name").asText());
    }

    @Test
    void pieceTypesAndConfigs() throws Exception {
        String token = admin();
        String p = "/supplier-invoices/";
        // A piece type of kind ORDER; its returned JSON is edited and sent back for the update.
        JsonNode type = json(200, "POST", p + "supplier-piece-type/add", token, Map.of("name", name(), "pieceKind", "ORDER"));
        String typeId = type.get("id").asText();
        ((ObjectNode) type).put("refNumberFormat", "BC-{n}");
        json(200, "PUT", p + "supplier-piece-type/update", token, type);
        assertEquals("BC-{n}", json(200, "GET", p + "supplier-piece-type/id/" + typeId, token, null).get("refNumberFormat").asText());
        JsonNode config = json(200, "POST", p + "supplier-piece-config/add", token, Map.of("name", name(), "pieceKind", "ORDER"));
        String configId = config.get("id").asText();
        assertEquals(configId, json(200, "GET", p + "supplier-piece-config/name/" + config.get("name").asText(), token, null).get("id").asText());
        ((ObjectNode) config).put("withVAT", true);
        json(200, "PUT", p + "supplier-piece-config/update", token, config);
        assertTrue(json(200, "GET", p + "supplier-piece-config/id/" + configId, token, null).get("withVAT").asBoolean());
        // The config is removed before the type, each hard, and the type's lookup then gives 404.
        assertTrue(json(200, "DELETE", p + "supplier-piece-config/remove/" + configId + "?removeStrategy=HARD", token, null).asBoolean());
        assertTrue(json(200, "DELETE", p + "supplier-piece-type/remove/" + typeId + "?removeStrategy=HARD", token, null).asBoolean());
        assertEquals(404, TestApp.call("GET", p + "supplier-piece-type/id/" + typeId, token, null).statusCode());
    }

    @Test
    void supplierPiecesWithTheirPayments() throws Exception {
        String token = admin();
        String p = "/supplier-invoices/";
        JsonNode type = json(200, "POST", p + "supplier-piece-type/add", token, Map.of("name", name(), "pieceKind", "INVOICE"));
        String typeId = type.get("id").asText();
        assertEquals(typeId, json(200, "GET", p + "supplier-piece-type/name/" + type.get("name").asText(), token, null).get("id").asText());
        // The home institution is shared by the supplier and the piece, and only its id is passed.
        Map<String, Object> home = Map.of("id", json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText());
        JsonNode supplier = json(201, "POST", "/suppliers/supplier", token, Map.of("name", name(), "homeInstitution", home));
        String ref = name();
        // The product needs a product type, created inline under the same reference name.
        JsonNode product = json(201, "POST", "/products/product", token, Map.of("name", ref, "productType",
                Map.of("id", json(201, "POST", "/products/product-type", token, Map.of("name", ref)).get("id").asText())));
        // The one row gives 2 × 50 = 100 as the total, and the single snapshot of 40 becomes a
        // stored payment found below.
        JsonNode piece = json(200, "POST", p + "supplier-piece/add", token, Map.of("refNumber", ref, "homeInstitution", home,
                "pieceType", ref(type), "supplier", ref(supplier), "date", "2026-03-01T00:00:00Z",
                "rows", List.of(Map.of("name", "paper", "product", ref(product), "quantity", 2, "unitTaxFreePrice", 50)),
                "paymentsSnapshots", List.of(Map.of("value", 40, "date", "2026-03-02T00:00:00Z"))));
        String id = piece.get("id").asText();
        // The kind is taken from the piece type, because the body does not send it.
        assertEquals("INVOICE", piece.get("pieceKind").asText());
        assertEquals(100, piece.get("total").asInt());
        // The name is built as supplier name, then -invoice-, then the refNumber.
        assertEquals(supplier.get("name").asText() + "-invoice-" + ref, piece.get("name").asText());
        // Payments are searched with a filter map of field, then operator eq, then the value.
        JsonNode payments = json(200, "POST", p + "supplier-piece-payment/find", token, Map.of("supplierPiece", Map.of("eq", Map.of("id", id))));
        assertEquals(1, payments.size());
        assertEquals(1, json(200, "POST", p + "supplier-piece/find", token, Map.of("refNumber", Map.of("eq", ref))).size());
        JsonNode stored = json(200, "GET", p + "supplier-piece/find/" + id, token, null);
        ((ObjectNode) stored).put("shortDescription", "updated");
        ((ObjectNode) stored).set("paymentsSnapshots", TestApp.JSON.createArrayNode());
        json(200, "PUT", p + "supplier-piece/update", token, stored);
        stored = json(200, "GET", p + "supplier-piece/find/" + id, token, null);
        assertEquals("updated", stored.get("shortDescription").asText());
        assertEquals(0, stored.get("paymentsRefs").size());
        // printed from the stored piece, which has no supplier snapshot
        assertTrue(TestApp.call("POST", p + "supplier-piece/pdf", token, Map.of("id", id)).body().startsWith("%PDF"));
        assertTrue(json(200, "DELETE", p + "supplier-piece/remove/" + id + "?removeStrategy=HARD", token, null).asBoolean());
        assertEquals(404, TestApp.call("GET", p + "supplier-piece/find/" + id, token, null).statusCode());
        // Without removeStrategy, the type removal still answers true.
        assertTrue(json(200, "DELETE", p + "supplier-piece-type/remove/" + typeId, token, null).asBoolean());
    }

    @Test
    void aPaymentKeepsItsAttachments() throws Exception {
        String token = admin();
        // The same file map serves as the one attachment and as the main attachment.
        Map<String, Object> file = Map.of("file", "/a/receipt.pdf", "name", "receipt");
        String id = json(200, "POST", "/supplier-invoices/supplier-piece-payment/add", token,
                Map.of("name", name(), "value", 15, "attachments", List.of(file), "mainAttachment", file)).get("id").asText();
        JsonNode stored = json(200, "GET", "/supplier-invoices/supplier-piece-payment/id/" + id, token, null);
        // path() turns a missing field into empty text, so a lost attachment fails the assertion
        // instead of throwing NullPointerException.
        assertEquals("/a/receipt.pdf", stored.path("attachments").path(0).path("file").asText());
        assertEquals("/a/receipt.pdf", stored.path("mainAttachment").path("file").asText());
    }

    @Test
    void aPaymentIsFoundByItsPaymentStatus() throws Exception {
        String token = admin();
        // A payment status of type PAID from the invoices module, referenced below by id only.
        String status = json(200, "POST", "/invoices/payment-status/add", token, Map.of("name", name(), "type", "PAID")).get("id").asText();
        String id = json(200, "POST", "/supplier-invoices/supplier-piece-payment/add", token,
                Map.of("name", name(), "value", 15, "paymentStatus", Map.of("id", status))).get("id").asText();
        // The filter key is paymentType, and it matches on the status id.
        JsonNode found = json(200, "POST", "/supplier-invoices/supplier-piece-payment/find", token, Map.of("paymentType", Map.of("eq", Map.of("id", status))));
        assertEquals(1, found.size());
        assertEquals(id, found.get(0).get("id").asText());
    }

    @Test
    void hardRemovingAPieceRemovesItsPayments() throws Exception {
        String token = admin();
        String p = "/supplier-invoices/";
        JsonNode type = json(200, "POST", p + "supplier-piece-type/add", token, Map.of("name", name(), "pieceKind", "INVOICE"));
        Map<String, Object> home = Map.of("id", json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText());
        // No rows and no supplier; the one payment snapshot is all the removal needs to act on.
        String id = json(200, "POST", p + "supplier-piece/add", token, Map.of("refNumber", name(), "homeInstitution", home, "pieceType", ref(type),
                "date", "2026-03-01T00:00:00Z", "rows", List.of(), "paymentsSnapshots", List.of(Map.of("value", 40, "date", "2026-03-02T00:00:00Z")))).get("id").asText();
        assertTrue(json(200, "DELETE", p + "supplier-piece/remove/" + id + "?removeStrategy=HARD", token, null).asBoolean());
        // After the hard removal, no payment refers to the piece any more.
        assertEquals(0, json(200, "POST", p + "supplier-piece-payment/find", token, Map.of("supplierPiece", Map.of("eq", Map.of("id", id)))).size());
    }
}
