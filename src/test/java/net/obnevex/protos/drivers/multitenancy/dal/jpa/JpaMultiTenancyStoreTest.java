package net.obnevex.protos.drivers.multitenancy.dal.jpa;

import static net.obnevex.protos.TestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.persistence.EntityManagerFactory;

import java.util.Map;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.messages.dal.jpa.repo.JpaMxReceivedMessageRepo;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The JPA app on the PostgreSQL server of this machine (localhost:5432, postgres/postgres): it
 * gets an entity manager factory, keeps the JPA repositories, and a received message is stored
 * and read back through HTTP. Skipped where no PostgreSQL answers.
 */
class JpaMultiTenancyStoreTest {

    @Test
    void jpaAppStoresAndReadsBack() throws Exception {
        try (ConfigurableApplicationContext c = TestApp.jpaApp()) {
            assertEquals(1, c.getBeansOfType(EntityManagerFactory.class).size());
            assertEquals(1, c.getBeansOfType(JpaMxReceivedMessageRepo.class).size());
            String base = "http://localhost:" + c.getEnvironment().getProperty("local.server.port");
            String token = call(base, "POST", "/public/login", null, Map.of("username", "admin", "password", "admin")).get("token").asText();
            String name = "r" + UUID.randomUUID();
            String id = call(base, "POST", "/messages/received-message", token, Map.of("name", name)).get("id").asText();
            assertEquals(name, call(base, "GET", "/messages/received-message/id/" + id, token, null).get("name").asText());
        }
    }
}
