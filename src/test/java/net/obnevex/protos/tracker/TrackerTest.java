package net.obnevex.protos.tracker;

import static net.obnevex.protos.TestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Map;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.tracker.infra.entity.TrackerClick;
import net.obnevex.protos.tracker.infra.model.TrackerLinkDto;
import net.obnevex.protos.tracker.infra.query.TrackerClickQuery;
import net.obnevex.protos.tracker.service.api.TrackerModule;

import org.junit.jupiter.api.Test;

/**
 * /public tracker links on the started program: a click answers the pixel and is stored, a link
 * made with secure properties redirects to its hidden target, and bad names are refused.
 */
class TrackerTest {

    @Test
    void aClickIsStoredAndAnswersThePixel() throws Exception {
        String folder = "f" + UUID.randomUUID().toString().substring(0, 8);
        HttpResponse<String> r = call("GET", "/public/protos/c/" + folder + "/pic.png?x=1", null, null);
        assertEquals(200, r.statusCode(), r.body());
        assertEquals("image/png", r.headers().firstValue("Content-Type").orElse(""));
        TrackerModule module = TestApp.context().getBean(TrackerModule.class);
        TrackerClick click = Sudo.callAsTenant("protos", () -> module.findTrackerClicksByQuery(new TrackerClickQuery()))
                .stream().filter(x -> folder.equals(x.getFolder())).findFirst().get();
        assertEquals("pic", click.getName());
        assertEquals(folder + "/pic", click.getPath());
        assertEquals(Map.of("x", "1"), click.getParameters());
    }

    @Test
    void aLinkHidesItsTargetAndTheRedirectFindsItAgain() throws Exception {
        TrackerModule module = TestApp.context().getBean(TrackerModule.class);
        String link = Sudo.callAsTenant("protos", () -> module.createLink(new TrackerLinkDto().setHost("http://h")
                .setFolder("news").setName("go").setSecureProperties(Map.of("u", "https://target.example/x"))));
        assertTrue(link.startsWith("http://h/public/protos/r/news/go?t="), link);
        assertTrue(!link.contains("target.example"), link);
        HttpResponse<String> r = call("GET", link.substring("http://h".length()), null, null);
        assertEquals(302, r.statusCode(), r.body());
        assertEquals("https://target.example/x", r.headers().firstValue("Location").orElse(""));
        assertThrows(IllegalArgumentException.class, () -> Sudo.callAsTenant("protos",
                () -> module.createLink(new TrackerLinkDto().setFolder("a/b"))));
    }
}
