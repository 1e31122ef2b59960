/*
 * Exercises /customers over HTTP with an admin token. A PERSON customer goes through add, update,
 * lookup and hard removal, a CORPORATE customer has its institution snapshot checked, and a
 * customer-user link is added, named and saved again. Names get a random suffix, and the last two
 * tests remove what they made in finally blocks.
 */
package net.obnevex.protos.sales.customers;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;

/**
 * /customers on the started program: customers and the users linked to them.
 */
class InvcCustomersTest {

    @Test
    void aPersonCustomerIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "Cust" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode customer = json(201, "POST", "/customers/customer", token,
                Map.of("name", name, "legalEntityType", "PERSON", "phoneNumber", "123"));
        String id = customer.get("id").asText();
        // a person without identity gets one made from the customer's name
        assertEquals(name, customer.get("identitySnapshot").get("person").get("firstName").asText());
        // Only non-emptiness of the identity id is checked.
        assertFalse(customer.get("identity").get("id").asText().isEmpty());
        ((ObjectNode) customer).put("billingAddress", "Street " + name);
        // The full stored node goes back with only billingAddress changed; reading by id confirms
        // the change was stored.
        json(200, "PUT", "/customers/customer", token, customer);
        assertEquals("Street " + name, json(200, "GET", "/customers/customer/id/" + id, token, null).get("billingAddress").asText());
        assertEquals(id, json(200, "GET", "/customers/customer/name/" + name, token, null).get("id").asText());
        assertTrue(json(200, "DELETE", "/customers/customer/" + id + "/HARD", token, null).asBoolean());
    }

    @Test
    void aCorporateCustomerGetsAnInstitutionHoldingItsPhone() throws Exception {
        String token = admin();
        String name = "Corp" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode customer = json(201, "POST", "/customers/customer", token,
                Map.of("name", name, "legalEntityType", "CORPORATE", "taxIdNumber", "TX" + name, "phoneNumber", "71000039"));
        // Saving a corporate customer creates an institution; its id is kept so the finally block
        // can remove it after the customer.
        String institution = customer.get("institution").get("id").asText();
        try {
            JsonNode stored = json(200, "GET", "/customers/customer/id/" + customer.get("id").asText(), token, null);
            assertEquals("71000039", stored.get("phoneNumber").asText());
            // The phone sent on the customer must also reach the institution snapshot's contact,
            // and the tax id the snapshot itself.
            assertEquals("71000039", stored.get("institutionSnapshot").get("contact").get("phoneNumber").asText());
            assertEquals("TX" + name, stored.get("institutionSnapshot").get("taxIdNumber").asText());
        } finally {
            json(200, "DELETE", "/customers/customer/" + customer.get("id").asText() + "/HARD", token, null);
            json(200, "DELETE", "/institutions/institution/" + institution + "/HARD", token, null);
        }
    }

    @Test
    void aCustomerUserLinkIsNamedFromTheStoredCustomerAndUserAndCanBeUpdated() throws Exception {
        String token = admin();
        String name = "Link" + UUID.randomUUID().toString().substring(0, 8);
        String customer = json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON")).get("id").asText();
        // The user takes the same unique name, so the lookup by name right after finds it and
        // gives its stored long name.
        json(201, "POST", "/users/user", token, Map.of("shortName", name, "name", name, "firstName", "Ada", "lastName", "Lee"));
        JsonNode user = json(200, "GET", "/users/user/name/" + name, token, null);
        // the refs carry ids only
        JsonNode link = json(201, "POST", "/customers/customer-user", token,
                Map.of("customer", Map.of("id", customer), "user", Map.of("id", user.get("id").asText())));
        try {
            // The link's name is the customer name, a slash, then the stored user's long name,
            // though the request sent neither name.
            assertEquals(name + "/" + user.get("longName").asText(), link.get("name").asText());
            // Saving the returned link unchanged must answer 200.
            json(200, "PUT", "/customers/customer-user", token, link);
        } finally {
            // The link is removed before the customer it refers to.
            json(200, "DELETE", "/customers/customer-user/" + link.get("id").asText() + "/HARD", token, null);
            json(200, "DELETE", "/customers/customer/" + customer + "/HARD", token, null);
        }
    }
}
