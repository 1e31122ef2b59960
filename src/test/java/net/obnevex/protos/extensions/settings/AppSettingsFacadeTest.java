package net.obnevex.protos.extensions.settings;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The job /settings: a user's own setting is stored, read back and replaced.
 */
class AppSettingsFacadeTest {

    @Test
    void aUserSettingIsStoredReadAndReplaced() throws Exception {
        String token = admin();
        String path = "/settings/user-config/param/Core/theme";
        assertTrue(json(200, "POST", path, token, Map.of("value", "dark")).get("value").asBoolean());
        assertEquals("dark", json(200, "GET", path, token, null).get("value").asText());
        json(200, "POST", path, token, Map.of("value", "light"));
        assertEquals("light", json(200, "GET", path, token, null).get("value").asText());
    }
}
