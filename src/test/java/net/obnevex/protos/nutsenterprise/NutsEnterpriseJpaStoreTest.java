/*
 * Starts a second, JPA-backed application and talks to it over HTTP on its own port. It logs in
 * through /public/login on that instance. Each entity is posted with nested lists and objects,
 * then read back by id to show the nested values survive storage. The context is closed by
 * try-with-resources when the test ends.
 */
package net.obnevex.protos.nutsenterprise;

import static net.obnevex.protos.TestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsDescriptorEntityRepo;
import net.obnevex.protos.modules.nuts.enterprise.dal.jpa.repo.JpaNutsDescriptorEntityRepo;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The JPA app on the PostgreSQL server of this machine: a short id with its advice, a descriptor
 * with its dependencies and raw form, and an access with its client are stored and read back
 * through HTTP. Skipped where no PostgreSQL answers.
 */
class NutsEnterpriseJpaStoreTest {

    @Test
    void packagesAndAccessesAreStoredInJpa() throws Exception {
        try (ConfigurableApplicationContext c = TestApp.jpaApp()) {
            // Confirms the descriptor repository bean is the JPA one, so the reads below go
            // through JPA storage.
            assertTrue(c.getBean(NutsDescriptorEntityRepo.class) instanceof JpaNutsDescriptorEntityRepo);
            // The port is the one the embedded server took, read from local.server.port.
            String base = "http://localhost:" + c.getEnvironment().getProperty("local.server.port");
            String token = call(base, "POST", "/public/login", null, Map.of("username", "admin", "password", "admin")).get("token").asText();
            String name = "g" + UUID.randomUUID().toString().substring(0, 8) + ":app";
            // info nests both a list of strings and a list of objects; one value from each is
            // checked after the read.
            String shortId = call(base, "POST", "/nuts-enterprise/nuts-short-id-entity", token, Map.of("name", name,
                    "info", Map.of("alternatives", List.of("x:y"), "recommendedIds", List.of(Map.of("id", "x:z", "gui", true))))).get("id").asText();
            JsonNode info = call(base, "GET", "/nuts-enterprise/nuts-short-id-entity/id/" + shortId, token, null).get("info");
            assertEquals("x:y", info.get("alternatives").get(0).asText());
            assertEquals("x:z", info.get("recommendedIds").get(0).get("id").asText());
            // Each dependency is an object with its own exclusions list, the deepest nesting in
            // this test.
            String desc = call(base, "POST", "/nuts-enterprise/nuts-descriptor-entity", token, Map.of("name", name + "#1.0",
                    "packageId", Map.of("full", name + "#1.0"), "dependencies", List.of(Map.of("full", "x:dep#2", "exclusions", List.of("x:no"))),
                    "raw", Map.of("id", name + "#1.0"))).get("id").asText();
            JsonNode found = call(base, "GET", "/nuts-enterprise/nuts-descriptor-entity/id/" + desc, token, null);
            assertEquals(name + "#1.0", found.get("packageId").get("full").asText());
            assertEquals("x:no", found.get("dependencies").get(0).get("exclusions").get(0).asText());
            assertEquals(name + "#1.0", found.get("raw").get("id").asText());
            // clientInfo and http are separate nested objects on the access, and each is read back
            // by one field.
            String access = call(base, "POST", "/nuts-enterprise/nuts-id-access", token, Map.of("name", "a " + name, "accessType", "EXEC",
                    "clientInfo", Map.of("osName", "linux"), "http", Map.of("userHostAddress", "10.0.0.1"))).get("id").asText();
            JsonNode a = call(base, "GET", "/nuts-enterprise/nuts-id-access/id/" + access, token, null);
            assertEquals("linux", a.get("clientInfo").get("osName").asText());
            assertEquals("10.0.0.1", a.get("http").get("userHostAddress").asText());
        }
    }
}
