/*
 * Tests the share module by its email output. The mails sent are read back from the outbox() of
 * the AppShareByEmailStandIn bean and matched by their first To address. The tests cover a public
 * subscription request, a direct email with variables, and a content template driven by a CSV data
 * set. Addresses made from random UUIDs keep each test's mails apart.
 */
package net.obnevex.protos.drivers.share;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.io.NInputSource;
import net.obnevex.nuts.util.NException;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.io.ByteArrayContentProvider;
import net.obnevex.protos.drivers.share.service.impl.AppShareByEmailStandIn;
import net.obnevex.protos.extensions.share.infra.AppContent;
import net.obnevex.protos.extensions.share.infra.AppContentTemplate;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.infra.AppRecipient;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;

import org.junit.jupiter.api.Test;

/**
 * The share module, as the users, subscriptions and share callers reach it on the started program.
 */
class AppShareDriverTest {

    /**
     * Keeps outbox contents whose first To address equals the given one, in outbox order. Contents
     * with no To are skipped.
     */
    static List<AppContent> sentTo(String address) {
        return TestApp.context().getBean(AppShareByEmailStandIn.class).outbox().stream()
                .filter(c -> c.getTo().length > 0 && address.equals(c.getTo()[0].getEmailAddress()))
                .collect(Collectors.toList());
    }

    /**
     * Runs r as admin and returns true only to fit the callable that TestApp.asAdmin takes.
     */
    static void asAdmin(Runnable r) {
        TestApp.asAdmin(() -> {
            r.run();
            return true;
        });
    }

    /**
     * Reads the first body part of a content as a string.
     */
    static String body(AppContent c) {
        return NInputSource.of(c.getBody()[0].inputStream()).readString();
    }

    @Test
    void aSubscriptionRequestSendsItsConfirmationThroughTheShareModule() throws Exception {
        String token = admin();
        // The tenant id is read first because the public request below carries no token and must
        // name the tenant.
        String tenant = json(200, "GET", "/core/whoami", token, null).get("tenantInfo").get("id").asText();
        // After "S", only the letters a-f are kept from the UUID. The result is reused as the type
        // name, the address and the last name.
        String type = "S" + UUID.randomUUID().toString().replaceAll("[^a-f]", "");
        json(201, "POST", "/subscription/admin/subscription-type", token, Map.of("name", type));
        String address = type + "@example.org";
        // Sent with a null token through the public endpoint.
        assertEquals(200, call("POST", "/public/subscription/request", null, Map.of("tenant", tenant, "subscriptionType", type,
                "firstName", "Ada", "lastName", type, "emailAddress", address, "phoneNumber", "+33 612345678")).statusCode());
        AppContent mail = sentTo(address).get(0);
        // Only the end of the subject is checked, after the "]" that closes its prefix.
        assertTrue(mail.getSubject().endsWith("] Confirmez votre adresse e-mail"));
        assertTrue(body(mail).contains("Bonjour Ada,") && body(mail).contains("/public/subscription/confirm?t="));
    }

    @Test
    void anEmailGivesTheCallersVariablesFirstAndABlankSubjectItsDefault() {
        String address = UUID.randomUUID() + "@example.org";
        // The caller's appName is used instead of the built-in one, and the unknown variable
        // renders empty. No subject is given, so the default applies.
        asAdmin(() -> TestApp.context().getBean(AppShareModule.class).sendEmail(
                new AppEmailBuilder().setTo(address)
                        .setContent("{{appName}}|{{x}}|{{unknown}}")
                        .setVar("appName", () -> "Mine").setVar("x", () -> "X")));
        AppContent mail = sentTo(address).get(0);
        assertTrue(mail.getSubject().endsWith("] PROTOS EMAIL"));
        assertEquals("Mine|X|", body(mail));
    }

    @Test
    void aDataSetSendsOneContentPerFilledRowAndAMediumWithoutProviderIsRefused() {
        String a = UUID.randomUUID() + "@example.org";
        String b = UUID.randomUUID() + "@example.org";
        AppShareModule share = TestApp.context().getBean(AppShareModule.class);
        AppContentTemplate t = new AppContentTemplate();
        t.setMediumType("email");
        t.setSubject("to {{name}}");
        t.setTo(new AppRecipient[]{AppRecipient.ofEmail("{{mail}}")});
        t.setBody(new ByteArrayContentProvider[]{ByteArrayContentProvider.ofHtml("b", "Hi {{name}}".getBytes())});
        // The CSV header declares the name and mail columns. The row "," is empty and gets no
        // mail. The rows Ada and Bob each fill {{name}} and {{mail}}, so two mails go out.
        t.setIteratorDataSet(ByteArrayContentProvider.ofCsv("d.csv", ("name,mail\nAda," + a + "\n,\nBob," + b + "\n").getBytes()));
        // shareContentTemplate returns an action that is only carried out by run().
        asAdmin(() -> share.shareContentTemplate(t).run());
        assertEquals("to Ada|Hi Ada", sentTo(a).get(0).getSubject() + "|" + body(sentTo(a).get(0)));
        // Mails from a single data set share one transaction id.
        assertEquals(sentTo(a).get(0).getTransactionId(), sentTo(b).get(0).getTransactionId());
        // No provider handles the medium "fax", so the share throws NException.
        t.setMediumType("fax");
        assertThrows(NException.class, () -> asAdmin(() -> share.shareContentTemplate(t).run()));
    }
}
