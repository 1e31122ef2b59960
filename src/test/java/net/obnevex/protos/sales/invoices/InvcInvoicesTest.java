/*
 * Checks one payment method through /invoices over HTTP: it is added with type CRYPTO, gets its
 * short name updated, is looked up by id and by name, is queried with a matching and a
 * non-matching type filter, and is removed.
 */
package net.obnevex.protos.sales.invoices;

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
 * /invoices on the started program: piece statuses, payment statuses and payment methods.
 */
class InvcInvoicesTest {

    @Test
    void aPaymentMethodIsAddedFoundByTypeUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "PM" + UUID.randomUUID().toString().substring(0, 8);
        // Add answers 200 here, not 201.
        JsonNode method = json(200, "POST", "/invoices/payment-method/add", token, Map.of("name", name, "type", "CRYPTO"));
        String id = method.get("id").asText();
        ((ObjectNode) method).put("shortName", "S" + name);
        json(200, "PUT", "/invoices/payment-method/update", token, method);
        assertEquals("S" + name, json(200, "GET", "/invoices/payment-method/id/" + id, token, null).get("shortName").asText());
        assertEquals(id, json(200, "GET", "/invoices/payment-method/name/" + name, token, null).get("id").asText());
        // the query's payment method selector filters the stored type
        JsonNode found = json(200, "POST", "/invoices/payment-method/find", token,
                Map.of("name", Map.of("eq", name), "paymentMethod", Map.of("eq", "CRYPTO")));
        // Both queries also filter on the unique name, so the counts 1 and 0 depend only on the
        // type filter.
        assertEquals(1, found.size());
        assertEquals(0, json(200, "POST", "/invoices/payment-method/find", token,
                Map.of("name", Map.of("eq", name), "paymentMethod", Map.of("eq", "CASH"))).size());
        // Removal with no strategy in the path must answer true.
        assertTrue(json(200, "DELETE", "/invoices/payment-method/remove/" + id, token, null).asBoolean());
    }
}
