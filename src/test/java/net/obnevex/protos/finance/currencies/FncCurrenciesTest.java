/*
 * Calls the /currencies endpoints as the admin to create a currency type and two currencies, ask
 * for the rate factor between them, and delete what was made. The rate endpoint answers a JSON
 * object whose value is compared with compareTo, so the decimal's scale does not matter. A random
 * suffix keeps names unique across runs, which the lookup by name relies on.
 */
package net.obnevex.protos.finance.currencies;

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
 * /currencies on the started program: currencies, their types and exchange rates.
 */
class FncCurrenciesTest {

    @Test
    void aCurrencyAndItsRateAreAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "C" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode type = json(201, "POST", "/currencies/currency-type", token, Map.of("name", name + "T"));
        JsonNode from = json(201, "POST", "/currencies/currency", token,
                Map.of("name", name, "currencyType", Map.of("id", type.get("id").asText())));
        // The second currency has no type. It is the target of the rate.
        JsonNode to = json(201, "POST", "/currencies/currency", token, Map.of("name", name + "2"));
        String id = from.get("id").asText();
        ((ObjectNode) from).put("shortName", "S" + name);
        json(200, "PUT", "/currencies/currency", token, from);
        assertEquals("S" + name, json(200, "GET", "/currencies/currency/id/" + id, token, null).get("shortName").asText());
        // The currency must be found by its name as well as by its id.
        assertEquals(id, json(200, "GET", "/currencies/currency/name/" + name, token, null).get("id").asText());

        // A request body naming from and to by id, reused for the checks before and after a rate
        // exists.
        Map<String, Object> request = Map.of("from", Map.of("id", id), "to", Map.of("id", to.get("id").asText()));
        // with no stored rate the factor is 1
        assertEquals(0, json(200, "POST", "/currencies/currency-exchange-rate/value", token, request)
                .get("value").decimalValue().compareTo(java.math.BigDecimal.ONE));
        // only the reverse rate is set: the direct factor is its reciprocal
        JsonNode rate = json(201, "POST", "/currencies/currency-exchange-rate", token, Map.of(
                "fromCurrency", Map.of("id", id), "toCurrency", Map.of("id", to.get("id").asText()),
                "valueDate", "2020-01-01T00:00:00Z", "rate", 0, "reverseRate", 4));
        // With rate 0 and reverseRate 4 stored, from-to gives 1/4 = 0.25, and to-from gives 4, the
        // reverse rate itself.
        assertEquals(0, json(200, "POST", "/currencies/currency-exchange-rate/value", token, request)
                .get("value").decimalValue().compareTo(new java.math.BigDecimal("0.25")));
        assertEquals(0, json(200, "POST", "/currencies/currency-exchange-rate/value", token,
                Map.of("from", Map.of("id", to.get("id").asText()), "to", Map.of("id", id)))
                .get("value").decimalValue().compareTo(new java.math.BigDecimal("4")));

        // The rate is deleted before the currency it refers to. The second currency and the type
        // are left in place.
        assertTrue(json(200, "DELETE", "/currencies/currency-exchange-rate/" + rate.get("id").asText() + "/DEFAULT", token, null).asBoolean());
        assertTrue(json(200, "DELETE", "/currencies/currency/" + id + "/DEFAULT", token, null).asBoolean());
    }
}
