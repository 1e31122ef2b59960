package net.obnevex.protos.veoni;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;

/**
 * The /fvm jobs of claims, subscription types and contract groups on the started program.
 */
class FvmContractsJobsTest {

    private static String customer(String token, String name) throws Exception {
        return json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON")).get("id").asText();
    }

    @Test
    void aClaimWithItsItemIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        Map<String, Object> customer = Map.of("id", customer(token, name));
        JsonNode item = json(201, "POST", "/fvm/claim-item", token, Map.of("name", name, "type", "DATA_CLAIM"));
        JsonNode added = json(201, "POST", "/fvm/claim", token, Map.of("name", name, "type", "DATA_CLAIM",
                "customer", customer, "elements", List.of(item)));
        String id = added.get("id").asText();
        // the interceptor opens the claim at medium priority
        assertEquals("OPEN", added.get("status").asText());
        assertEquals("MEDIUM", added.get("priority").asText());
        assertEquals(name, json(200, "GET", "/fvm/claim/id/" + id, token, null).get("elements").get(0).get("name").asText());
        ((ObjectNode) added).put("status", "UNDER_REVIEW");
        json(200, "PUT", "/fvm/claim", token, added);
        JsonNode found = json(200, "POST", "/fvm/claim/find", token, Map.of("customer", Map.of("eq", customer)));
        assertEquals("UNDER_REVIEW", found.get(0).get("status").asText());
        assertTrue(json(200, "DELETE", "/fvm/claim/" + id + "/HARD", token, null).asBoolean());
    }

    @Test
    void aClaimWithoutTypeIsRefused() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        json(400, "POST", "/fvm/claim", token, Map.of("name", name, "customer", Map.of("id", customer(token, name))));
    }

    @Test
    void aSubscriptionTypeIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        JsonNode added = json(201, "POST", "/fvm/sub-type", token, Map.of("name", name, "price", 12));
        String id = added.get("id").asText();
        ((ObjectNode) added).put("price", 15);
        assertTrue(json(200, "PUT", "/fvm/veoni/sub-type", token, added).asBoolean());
        assertEquals(15, json(200, "GET", "/fvm/sub-type/id/" + id, token, null).get("price").asInt());
        assertEquals(id, json(200, "POST", "/fvm/sub-type/find", token, Map.of("name", Map.of("eq", name))).get(0).get("id").asText());
        assertTrue(json(200, "DELETE", "/fvm/sub-type/" + id + "/HARD", token, null).asBoolean());
    }

    @Test
    void aContractGroupIsAddedFoundUpdatedAndRemovedAndItsNameIsUniquePerContract() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        JsonNode added = json(201, "POST", "/fvm/contract-grp", token, Map.of("name", name));
        String id = added.get("id").asText();
        json(400, "POST", "/fvm/contract-grp", token, Map.of("name", name));
        // the counts follow the group's subscriptions and users: a count set by hand is recomputed
        ((ObjectNode) added).put("vehiclesCount", 3);
        json(200, "PUT", "/fvm/contract-grp", token, added);
        assertEquals(0, json(200, "GET", "/fvm/contract-grp/id/" + id, token, null).get("vehiclesCount").asInt());
        assertEquals(id, json(200, "POST", "/fvm/contract-grp/find", token, Map.of("name", Map.of("eq", name))).get(0).get("id").asText());
        assertTrue(json(200, "DELETE", "/fvm/contract-grp/" + id + "/HARD", token, null).asBoolean());
    }

    @Test
    void aCustomerContractWithAUserIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // the contract's interceptor reads the legal status of the customer's institution
        JsonNode person = json(200, "GET", "/institutions/institution-legalstatus/name/Personnel", token, null);
        JsonNode customer = json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON",
                "institutionSnapshot", Map.of("institutionLegalStatus", person)));
        Map<String, Object> ref = Map.of("id", customer.get("id").asText());
        JsonNode added = json(201, "POST", "/fvm/customer-contract", token, Map.of("customer", ref));
        String id = added.get("id").asText();
        // the contract is numbered after the stored customer's reference number
        assertTrue(added.get("refNumberInfo").get("refNumber").asText().startsWith(customer.get("refNumberInfo").get("refNumber").asText() + "-"));
        assertEquals("CREATED", added.get("status").asText());
        ((ObjectNode) added).put("status", "SUSPENDED");
        json(201, "PUT", "/fvm/customer-contract", token, added);
        assertEquals("SUSPENDED", json(200, "GET", "/fvm/customer-contract/id/" + id, token, null).get("status").asText());
        assertEquals(id, json(200, "POST", "/fvm/customer-contract/find", token, Map.of("customer", Map.of("eq", ref))).get(0).get("id").asText());
        Map<String, Object> user = Map.of("contract", Map.of("id", id, "name", name), "user", customer.get("trace").get("creationUser"));
        String userId = json(201, "POST", "/fvm/customer-contract-user", token, user).get("id").asText();
        json(400, "POST", "/fvm/customer-contract-user", token, user);
        assertTrue(json(200, "DELETE", "/fvm/customer-contract-user/" + userId + "/HARD", token, null).asBoolean());
        assertTrue(json(200, "DELETE", "/fvm/customer-contract/" + id + "/HARD", token, null).asBoolean());
    }

    @Test
    void theSingleSettingIsFoundByAnyIdAndUpdated() throws Exception {
        String token = admin();
        // the settings are one record, which the program's default data adds: any id finds it
        JsonNode setting = json(200, "GET", "/fvm/setting/id/any", token, null);
        int days = setting.get("latePenaltyGraceDays").asInt();
        ((ObjectNode) setting).put("latePenaltyGraceDays", days + 1);
        json(200, "PUT", "/fvm/setting", token, setting);
        assertEquals(days + 1, json(200, "GET", "/fvm/setting/id/" + setting.get("id").asText(), token, null).get("latePenaltyGraceDays").asInt());
        ((ObjectNode) setting).put("latePenaltyGraceDays", days);
        json(200, "PUT", "/fvm/setting", token, setting);
    }
}
