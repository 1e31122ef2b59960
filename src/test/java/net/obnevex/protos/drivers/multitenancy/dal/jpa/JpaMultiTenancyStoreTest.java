package net.obnevex.protos.drivers.multitenancy.dal.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import jakarta.persistence.EntityManagerFactory;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import net.obnevex.protos.ProtosJarSimpleJpaApplication;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.impl.AppSpringApplication;
import net.obnevex.protos.messages.dal.jpa.repo.JpaMxReceivedMessageRepo;

import org.junit.jupiter.api.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The JPA app on the PostgreSQL server of this machine (localhost:5432, postgres/postgres): it
 * gets an entity manager factory, keeps the JPA repositories, and a received message is stored
 * and read back through HTTP. Skipped where no PostgreSQL answers.
 */
class JpaMultiTenancyStoreTest {

    @Test
    void jpaAppStoresAndReadsBack() throws Exception {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("localhost", 5432), 1000);
        } catch (Exception e) {
            assumeTrue(false, "no PostgreSQL on localhost:5432");
        }
        MongoServer mongo = new MongoServer(new MemoryBackend());
        mongo.bind("127.0.0.1", 0);
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        try (ConfigurableApplicationContext c = AppSpringApplication.configure(new SpringApplicationBuilder(ProtosJarSimpleJpaApplication.class))
                .run("--server.port=0", "--protos.dal.store=jpa",
                        "--spring.mongodb.uri=mongodb://127.0.0.1:" + mongo.getLocalAddress().getPort(),
                        "--protos.security.passphrase=" + Base64.getEncoder().encodeToString(key))) {
            assertEquals(1, c.getBeansOfType(EntityManagerFactory.class).size());
            assertEquals(1, c.getBeansOfType(JpaMxReceivedMessageRepo.class).size());
            String base = "http://localhost:" + c.getEnvironment().getProperty("local.server.port");
            String token = call(base, "POST", "/public/login", null, Map.of("username", "admin", "password", "admin")).get("token").asText();
            String name = "r" + UUID.randomUUID();
            String id = call(base, "POST", "/messages/received-message", token, Map.of("name", name)).get("id").asText();
            assertEquals(name, call(base, "GET", "/messages/received-message/id/" + id, token, null).get("name").asText());
        } finally {
            mongo.shutdown();
        }
    }

    private static JsonNode call(String base, String method, String path, String token, Object body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(TestApp.JSON.writeValueAsString(body)));
        if (token != null) {
            b.header("Authorization", "Bearer " + token);
        }
        HttpResponse<String> r = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(2, r.statusCode() / 100, method + " " + path + ": " + r.body());
        return TestApp.JSON.readTree(r.body());
    }
}
