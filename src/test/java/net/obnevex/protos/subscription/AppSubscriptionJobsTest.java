package net.obnevex.protos.subscription;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.TestApp.login;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.impl.util.CypherTool;
import net.obnevex.protos.subscription.service.impl.model.AppSubscriptionRequestLink;

import org.junit.jupiter.api.Test;

/**
 * The /public/subscription and /subscription/admin jobs on the started program.
 */
public class AppSubscriptionJobsTest {
    static final String PHONE = "+33 612345678";

    static String tenant(String token) throws Exception {
        return json(200, "GET", "/core/whoami", token, null).get("tenantInfo").get("id").asText();
    }

    /**
     * Letters only, as person names take no digits.
     */
    static String newName() {
        return "S" + UUID.randomUUID().toString().replaceAll("[^a-f]", "");
    }

    static String addType(String token, Map<String, Object> type) throws Exception {
        return json(201, "POST", "/subscription/admin/subscription-type", token, type).get("id").asText();
    }

    /**
     * The link of the confirmation email, as the request builds it.
     */
    static String confirmPath(String tenant, String typeId, String lastName, String password) {
        AppSubscriptionRequestLink lnk = new AppSubscriptionRequestLink();
        lnk.setFn("Ada");
        lnk.setLn(lastName);
        lnk.setMl(lastName + "@example.org");
        lnk.setPh(PHONE);
        lnk.setP(password);
        lnk.setSt(typeId);
        String passphrase = TestApp.context().getEnvironment().getProperty("protos.security.passphrase");
        String t = JsonUtils.toJson(Map.of("hash", CypherTool.ofB64Url(passphrase).encryptJsonifiedOf(lnk), "tenant", tenant));
        return "/public/subscription/confirm?t=" + URLEncoder.encode(t, StandardCharsets.UTF_8);
    }

    public static String confirm(String tenant, String typeId, String lastName, String password) throws Exception {
        var r = call("GET", confirmPath(tenant, typeId, lastName, password), null, null);
        assertEquals(302, r.statusCode());
        return r.headers().firstValue("location").orElseThrow();
    }

    static JsonNode findSubscription(String token, String lastName) throws Exception {
        for (JsonNode s : json(200, "GET", "/subscription/admin/subscription/find", token, null)) {
            if (lastName.equals(s.path("lastName").asText())) {
                return s;
            }
        }
        return null;
    }

    @Test
    void aRequestIsCheckedAndItsConfirmationStoresTheSubscription() throws Exception {
        String token = admin();
        String tenant = tenant(token);
        String type = newName();
        String typeId = addType(token, Map.of("name", type, "shortName", type));
        String lastName = newName();
        Map<String, String> request = Map.of("tenant", tenant, "subscriptionType", type, "firstName", "Ada", "lastName", lastName,
                "emailAddress", lastName + "@example.org", "phoneNumber", PHONE);
        assertEquals(200, call("POST", "/public/subscription/request", null, request).statusCode());
        assertTrue(confirm(tenant, typeId, lastName, null).contains("/public/subscription/confirm-email-address?t="));
        JsonNode s = findSubscription(token, lastName);
        assertEquals(type, s.get("subscriptionType").get("name").asText());
        assertTrue(s.path("valid").isMissingNode() || s.path("valid").isNull());
    }

    @Test
    void anAdminManagesTypesAndValidatesOrRejectsSubscriptions() throws Exception {
        String token = admin();
        String tenant = tenant(token);
        String type = newName();
        String typeId = addType(token, Map.of("name", type));
        json(200, "PUT", "/subscription/admin/subscription-type", token, Map.of("id", typeId, "name", type, "phoneRequired", true));
        assertTrue(json(200, "GET", "/subscription/admin/subscription-type/" + typeId, token, null).get("phoneRequired").asBoolean());
        assertTrue(json(200, "GET", "/subscription/admin/subscription-type/find", token, null).findValuesAsText("id").contains(typeId));

        String accepted = newName();
        confirm(tenant, typeId, accepted, "secret1");
        String acceptedId = findSubscription(token, accepted).get("id").asText();
        json(200, "POST", "/subscription/admin/subscription/validate/" + acceptedId, token, null);
        // the validation made the account, with the password of the request
        assertEquals(200, call("POST", "/public/login", null, Map.of("username", "ada." + accepted.toLowerCase(), "password", "secret1")).statusCode());

        String refused = newName();
        confirm(tenant, typeId, refused, null);
        String refusedId = findSubscription(token, refused).get("id").asText();
        json(200, "POST", "/subscription/admin/subscription/reject/" + refusedId, token, null);
        assertFalse(findSubscription(token, refused).get("valid").asBoolean(true));

        assertTrue(json(200, "DELETE", "/subscription/admin/subscription/" + refusedId, token, null).asBoolean());
        assertTrue(json(200, "DELETE", "/subscription/admin/subscription-type/" + typeId, token, null).asBoolean());
    }

    @Test
    void anAutoValidatedLinkWithoutPasswordLeadsToTheNewUser() throws Exception {
        String token = admin();
        String loc = confirm(tenant(token), addType(token, Map.of("name", newName(), "autoValidate", true)), newName(), null);
        String t = loc.substring(loc.indexOf("create-password?t=") + "create-password?t=".length());
        JsonNode link = TestApp.JSON.readTree(Base64.getDecoder().decode(t));
        assertFalse(link.path("userId").asText("").isEmpty(), loc);
        // the link's token lets the new user choose its password
        json(200, "POST", "/public/users/create-password", null, Map.of("tenant", link.get("tenant").asText(), "userId", link.get("userId").asText(),
                "password", "first", "token", link.path("token").asText()));
    }
}
