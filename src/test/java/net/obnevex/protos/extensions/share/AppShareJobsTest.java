/*
 * Posts messages to /share/custom-share-content as the admin and checks what lands in the outbox
 * of the AppShareByEmailStandIn bean. Each test puts a random UUID in its subject, so the sent
 * helper can pick out only its own mails from an outbox that other tests share. The body helper
 * reads the first body part's stream into a string for comparison.
 */
package net.obnevex.protos.extensions.share;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.io.NInputSource;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.drivers.share.service.impl.AppShareByEmailStandIn;
import net.obnevex.protos.extensions.share.infra.AppContent;

import org.junit.jupiter.api.Test;

/**
 * /share on the started program: a message written by a user goes out by e-mail (to the e-mail
 * stand-in's outbox); then the rules of such a message's data set and body type.
 */
class AppShareJobsTest {

    @Test
    void aMessageIsSharedByEmailToItsRecipients() throws Exception {
        String subject = "Hello " + UUID.randomUUID();
        // The endpoint answers with a JSON object whose "value" flag must be true. The mail is
        // then looked up by the subject just used.
        assertTrue(json(200, "POST", "/share/custom-share-content", admin(), Map.of("mediumType", "email",
                "from", "me@example.org", "to", List.of("ann@example.org"), "cc", List.of("cid@example.org"),
                "subject", subject, "bodyText", "<p>Hi</p>")).get("value").asBoolean());
        List<AppContent> sent = sent(subject);
        assertEquals(1, sent.size());
        AppContent mail = sent.get(0);
        // Joining the three addresses with "|" checks from, the first to and the first cc in one
        // assertion, and shows all three on failure.
        assertEquals("me@example.org|ann@example.org|cid@example.org", mail.getFrom().getEmailAddress() + "|"
                + mail.getTo()[0].getEmailAddress() + "|" + mail.getCc()[0].getEmailAddress());
        // No bodyContentType is sent here, yet the first body part is expected to be text/html.
        assertEquals("text/html", mail.getBody()[0].contentType());
        assertEquals("<p>Hi</p>", body(mail));
    }

    @Test
    void aDataSetGivesOneMailPerRowAndOnlyAnHtmlBodyGetsTrackedLinks() throws Exception {
        String token = admin();
        String link = "<a href=\"https://example.org\" trackerName=\"n\">go</a>";
        // The same data set runs once per body type, so tracked-link handling can be compared
        // between an HTML body and a plain-text body.
        for (String type : new String[]{"text/html", "text/plain"}) {
            // The subject carries the {{name}} placeholder, so each row's mail gets its own
            // subject, such as "To Ann <uuid>", that sent() can select.
            String subject = "To {{name}} " + UUID.randomUUID();
            json(200, "POST", "/share/custom-share-content", token, Map.of("mediumType", "email", "to", List.of("{{mail}}"),
                    "subject", subject, "bodyText", "Hi {{name}} " + link, "bodyContentType", type,
                    "datasetText", "name,mail\nAnn,ann@example.org\n,\nBob,bob@example.org\n"));
            List<AppContent> sent = sent(subject.replace("{{name}}", "Ann"));
            assertEquals(1, sent.size());
            assertEquals("ann@example.org", sent.get(0).getTo()[0].getEmailAddress());
            assertTrue(body(sent.get(0)).startsWith("Hi Ann "));
            // A text/plain body keeps the original trackerName anchor, while a text/html body must
            // not contain it unchanged. The body is passed as the failure message.
            assertEquals(type.equals("text/plain"), body(sent.get(0)).contains(link), body(sent.get(0)));
            assertEquals(1, sent(subject.replace("{{name}}", "Bob")).size());
        }
    }

    /**
     * Reads the whole outbox on each call and keeps the mails whose subject equals the given one
     * exactly.
     */
    private static List<AppContent> sent(String subject) {
        return TestApp.context().getBean(AppShareByEmailStandIn.class).outbox().stream()
                .filter(c -> subject.equals(c.getSubject())).collect(Collectors.toList());
    }

    /**
     * Only the first body part is read.
     */
    private static String body(AppContent c) {
        return NInputSource.of(c.getBody()[0].inputStream()).readString();
    }
}
