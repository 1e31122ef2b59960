package net.obnevex.protos.subscription;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.subscription.AppSubscriptionJobsTest.PHONE;
import static net.obnevex.protos.subscription.AppSubscriptionJobsTest.addType;
import static net.obnevex.protos.subscription.AppSubscriptionJobsTest.confirm;
import static net.obnevex.protos.subscription.AppSubscriptionJobsTest.findSubscription;
import static net.obnevex.protos.subscription.AppSubscriptionJobsTest.newName;
import static net.obnevex.protos.subscription.AppSubscriptionJobsTest.tenant;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionUsernameStrategy;
import net.obnevex.protos.subscription.infra.ref.AppSubscriptionRef;
import net.obnevex.protos.subscription.service.api.AppSubscriptionModule;

import org.junit.jupiter.api.Test;

/**
 * The subscription rules: checks of a request, user names, confirmation redirects, refusals.
 */
class AppSubscriptionBusinessTest {

    static <T> T asTenant(Supplier<T> c) throws Exception {
        return Sudo.callAsTenant(tenant(admin()), c);
    }

    static AppSubscriptionModule module() {
        return TestApp.context().getBean(AppSubscriptionModule.class);
    }

    static AppSubscription subscription(String email, String phone, String userName) {
        AppSubscription s = new AppSubscription();
        s.setFirstName("Ada");
        s.setLastName("Lovelace");
        s.setEmailAddress(email);
        s.setPhoneNumber(phone);
        s.setUsername(userName);
        return s;
    }

    static String userName(AppSubscriptionType type, AppSubscription s) throws Exception {
        return asTenant(() -> module().preValidateSubscription(type, s));
    }

    @Test
    void aSubscriptionIsRefusedOnBadFieldsAndChannels() throws Exception {
        AppSubscriptionType type = new AppSubscriptionType();
        assertThrows(IllegalArgumentException.class, () -> userName(type, subscription("no-mail", null, null)));
        AppSubscription digits = subscription("ada@example.org", null, null);
        digits.setFirstName("Ada2");
        assertThrows(IllegalArgumentException.class, () -> userName(type, digits));
        type.setPhoneRequired(true);
        assertThrows(IllegalArgumentException.class, () -> userName(type, subscription("ada@example.org", "12", null)));
        type.setEarlyPassword(true);
        assertThrows(IllegalArgumentException.class, () -> userName(type, subscription("ada@example.org", PHONE, null)));
        type.setEarlyPassword(false);
        type.setAcceptableChannels(new String[]{"web-site"});
        AppSubscription mobile = subscription("ada@example.org", PHONE, null);
        mobile.setChannel("mobile");
        assertThrows(IllegalArgumentException.class, () -> userName(type, mobile));
        mobile.setChannel("WebSite");
        assertEquals("ada.lovelace", userName(type, mobile));
    }

    @Test
    void theUserNameFollowsTheTypeStrategy() throws Exception {
        AppSubscriptionType type = new AppSubscriptionType();
        AppSubscription s = subscription("Ada.L@Example.org", PHONE, " Lady Ada ");
        assertEquals("ada.lovelace", userName(type, s));
        type.setUserNameStrategy(AppSubscriptionUsernameStrategy.EMAIL);
        assertEquals("ada.l@example.org", userName(type, s));
        type.setUserNameStrategy(AppSubscriptionUsernameStrategy.PHONE);
        assertEquals("+33612345678", userName(type, s));
        type.setUserNameStrategy(AppSubscriptionUsernameStrategy.USER_DEFINED);
        type.setEarlyUsername(true);
        assertEquals("lady_ada", userName(type, s));
        s.setUsername(" ");
        assertThrows(IllegalArgumentException.class, () -> userName(type, s));
    }

    @Test
    void requestsAndRepeatedDecisionsAreRefused() throws Exception {
        String token = admin();
        String tenant = tenant(token);
        String type = newName();
        String typeId = addType(token, Map.of("name", type));
        // unknown type
        assertEquals(400, call("POST", "/public/subscription/request", null, Map.of("tenant", tenant, "subscriptionType", newName(),
                "firstName", "Ada", "lastName", "Lovelace", "emailAddress", "ada@example.org", "phoneNumber", PHONE)).statusCode());
        // an address that a user already has
        String name = newName();
        TestApp.json(201, "POST", "/users/user", token, Map.of("shortName", name, "name", name, "firstName", "Ada", "lastName", "Lovelace", "emailAddress", name + "@example.org"));
        assertEquals(400, call("POST", "/public/subscription/request", null, Map.of("tenant", tenant, "subscriptionType", type,
                "firstName", "Ada", "lastName", "Lovelace", "emailAddress", name + "@example.org", "phoneNumber", PHONE)).statusCode());
        // no address to share the form with
        assertEquals(400, call("POST", "/subscription/admin/subscription-type/share/email", token, Map.of("emails", List.of(), "url", "u")).statusCode());
        // a subscription is decided once
        String lastName = newName();
        confirm(tenant, typeId, lastName, null);
        AppSubscriptionRef ref = new AppSubscriptionRef(findSubscription(token, lastName).get("id").asText());
        asTenant(() -> module().rejectSubscription(ref));
        assertFalse(asTenant(() -> module().rejectSubscription(ref)));
    }

    @Test
    void anAutoValidatedConfirmationRedirectsByPasswordAndType() throws Exception {
        String token = admin();
        String tenant = tenant(token);
        String auto = addType(token, Map.of("name", newName(), "autoValidate", true));
        assertTrue(confirm(tenant, auto, newName(), null).contains("/public/subscription/create-password?t="));
        String redirect = addType(token, Map.of("name", newName(), "autoValidate", true, "redirectWebOnSuccess", true,
                "redirectWebUrlOnSuccess", "https://welcome.example.org/$firstName"));
        assertEquals("https://welcome.example.org/Ada", confirm(tenant, redirect, newName(), "secret1"));
    }
}
