/*
 * Creates a user whose phoneNumber holds two random numbers joined by ";", shares a custom content
 * by "sms" to that user's e-mail address, and polls the gateway bean's outbox until both numbers
 * have a message. Each message is expected to carry the subject and body joined as "Hi : code 42",
 * one per number, in the order the numbers were given.
 */
package net.obnevex.protos.drivers.sms;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.drivers.sms.service.impl.SmsGatewayStandIn;

import org.junit.jupiter.api.Test;

/**
 * The "sms" medium of the share module, sent through the WinSMS provider to the gateway of this
 * machine that the shipped settings name.
 */
class AppShareBySmsTest {

    @Test
    void aShareBySmsGoesToEachNumberOfTheRecipientWithItsSubject() throws Exception {
        String token = admin();
        SmsGatewayStandIn gateway = TestApp.context().getBean(SmsGatewayStandIn.class);
        String name = "sms36" + UUID.randomUUID().toString().substring(0, 8);
        // Random digits keep the numbers apart from other tests' messages in the shared outbox,
        // and the +1 and +2 prefixes keep a and b distinct from each other.
        String a = "+1" + Math.abs(UUID.randomUUID().getMostSignificantBits());
        String b = "+2" + Math.abs(UUID.randomUUID().getMostSignificantBits());
        json(201, "POST", "/users/user", token, Map.of("shortName", name, "name", name, "firstName", "Ada", "lastName", "Sms",
                "emailAddress", name + "@example.org", "phoneNumber", a + ";" + b, "enabled", true));
        json(200, "POST", "/share/custom-share-content", token, Map.of("mediumType", "sms", "to", List.of(name + "@example.org"),
                "subject", "Hi", "bodyText", "code 42"));
        List<String> got = List.of();
        // Delivery may come after the 200 reply, so this polls up to 50 times every 100 ms, about
        // 5 seconds, and stops once two messages for a or b are seen.
        for (int i = 0; i < 50 && got.size() < 2; i++) {
            Thread.sleep(100);
            got = gateway.outbox().stream().filter(m -> m.getTo().equals(a) || m.getTo().equals(b))
                    .map(m -> m.getTo() + "|" + m.getText()).collect(Collectors.toList());
        }
        // Exact list equality also checks the order a then b and that no third message reached
        // these numbers.
        assertEquals(List.of(a + "|Hi : code 42", b + "|Hi : code 42"), got);
    }
}
