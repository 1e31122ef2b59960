/*
 * Starts the JPA-backed application with TestApp.jpaApp and talks to it over HTTP at the port it
 * bound. It logs in as admin and passes an explicit base URL to call, instead of using the shared
 * test app. An article with one file entry under a found-or-created disposition is created and
 * read back, and so is a custom list type with one option. This shows that references, nested
 * lists and the disposition listing survive the JPA store.
 */
package net.obnevex.protos.content;

import static net.obnevex.protos.TestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The JPA app on the PostgreSQL server of this machine: an article under a disposition (and listed
 * by it) and a custom list type with its options are stored and read back through HTTP. Skipped where no
 * PostgreSQL answers.
 */
class AppContentJpaStoreTest {

    @Test
    void articlesAndCustomListTypesAreStoredInJpa() throws Exception {
        // try-with-resources closes this second application context when the test ends, even when
        // an assertion fails.
        try (ConfigurableApplicationContext c = TestApp.jpaApp()) {
            // local.server.port holds the port the server actually bound, so the application needs
            // no fixed port.
            String base = "http://localhost:" + c.getEnvironment().getProperty("local.server.port");
            String token = call(base, "POST", "/public/login", null, Map.of("username", "admin", "password", "admin")).get("token").asText();
            // One suffix names all three records of the run.
            String suffix = UUID.randomUUID().toString().substring(0, 8);
            String disposition = call(base, "POST", "/cms/article-disposition/find-or-create/s" + suffix, token, null).get("value").get("id").asText();
            String article = call(base, "POST", "/cms/article", token, Map.of("name", "a" + suffix, "disposition", Map.of("id", disposition),
                    "files", List.of(Map.of("name", "f.txt")))).get("id").asText();
            JsonNode found = call(base, "GET", "/cms/article/id/" + article, token, null);
            assertEquals(disposition, found.get("disposition").get("id").asText());
            assertEquals("f.txt", found.get("files").get(0).get("name").asText());
            // The false/true listing is expected to hold this article first, matching the flags
            // the shared app uses for a disposition's own live articles.
            assertEquals(article, call(base, "GET", "/cms/article/disposition/" + disposition + "/false/true", token, null).get(0).get("id").asText());
            String type = call(base, "POST", "/custom-types/custom-list-type", token, Map.of("name", "t" + suffix,
                    "options", List.of(Map.of("id", "r", "label", "red")))).get("id").asText();
            assertEquals("red", call(base, "GET", "/custom-types/custom-list-type/id/" + type, token, null).get("options").get(0).get("label").asText());
        }
    }
}
