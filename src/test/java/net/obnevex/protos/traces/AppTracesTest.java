package net.obnevex.protos.traces;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.traces.infra.entity.AppTrace;
import net.obnevex.protos.traces.service.api.AppTracesModule;
import net.obnevex.protos.traces.service.impl.AppTracesModuleImpl;

import org.junit.jupiter.api.Test;

/**
 * /traces on the started program, and the defaults and silence of the trace store.
 */
class AppTracesTest {

    @Test
    void aTraceIsAddedAndFound() throws Exception {
        String token = admin();
        String action = "A" + UUID.randomUUID().toString().substring(0, 8);
        assertTrue(json(200, "POST", "/traces/trace", token, Map.of("action", action, "module", "Tests")).asBoolean());
        JsonNode found = json(200, "POST", "/traces/trace/find", token, Map.of("action", Map.of("eq", action)));
        assertEquals(1, found.size(), found.toString());
        assertEquals("admin", found.get(0).get("user").get("name").asText());
        assertEquals(1, json(200, "POST", "/traces/trace/find/paginated", token, Map.of("action", Map.of("eq", action)))
                .get("items").size());
        assertTrue(json(200, "POST", "/traces/trace/find", token, Map.of("action", Map.of("eq", "LOGIN"))).size() > 0);
    }

    @Test
    void aTraceGetsItsDefaultsANewIdAndNothingIsKeptWhileSilent() {
        AppTracesModule module = TestApp.context().getBean(AppTracesModule.class);
        AppTrace t = new AppTrace();
        t.setId("given");
        AppTrace stored = Sudo.callAsTenant("protos", () -> module.addTrace(t));
        assertNotEquals("given", stored.getId());
        assertEquals("Uncategorized", stored.getAction());
        assertEquals(AppTraceSeverity.FINEST, stored.getSeverity());
        assertEquals("protos", stored.getTenant());
        AppTrace[] silent = new AppTrace[1];
        ((AppTracesModuleImpl) module).runSilently(() -> silent[0] = module.addTrace(new AppTrace()));
        assertNull(silent[0]);
    }
}
