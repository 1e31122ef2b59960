/*
 * Tests the in-memory broker in three ways: through its bean in the started program, through the
 * /broker HTTP endpoints, and through AppBrokerQueueInMemory on its own. A message is published to
 * a queue, handed to a subscriber or a waiting reader when checkPeriodically runs, and stays until
 * commits use up its recipient slots. The tests call checkPeriodically themselves, so delivery
 * happens before they assert. Queue names made from UUIDs keep each test's messages apart.
 */
package net.obnevex.protos.driver.broker.inmemory.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageIdRequest;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageStatus;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerSpiServiceHelper;

import org.junit.jupiter.api.Test;

/**
 * The in-memory broker, the publisher of the started program, directly and through /broker.
 */
class AppBrokerServiceInMemoryTest {

    @Test
    void aPublishedMessageReachesItsSubscriberWhoseCommitConsumesIt() throws Exception {
        TestApp.admin();
        AppBrokerServiceInMemory broker = TestApp.context().getBean(AppBrokerServiceInMemory.class);
        String queue = "q" + UUID.randomUUID();
        // Lets the subscriber read only on its first delivery. Later calls return true without
        // reading.
        AtomicBoolean claimed = new AtomicBoolean();
        TestApp.asAdmin(() -> {
            // Registers subscriber "s1" of module "Test" on the test queue. Registration runs as
            // admin.
            TestApp.context().getBean(AppBrokerSpiServiceHelper.class).addUserSubscriber("s1", "Test", queue, ctx -> {
                if (claimed.compareAndSet(false, true)) {
                    ctx.read();
                }
                return true;
            });
            return null;
        });
        AppBrokerMessage m = new AppBrokerMessage();
        m.setId(UUID.randomUUID().toString());
        m.setQueue(queue);
        m.setMessageType("test");
        m.setFromModule("Test");
        // no toTenant: meant for all tenants
        m.setMaxRecipients(1);
        broker.publish(m);
        // Runs delivery now, so the subscriber has been called before claimed is checked.
        broker.checkPeriodically();
        assertTrue(claimed.get());
        AppBrokerMessageIdRequest request = new AppBrokerMessageIdRequest();
        request.setMessageId(m.getId());
        request.setSubscriberId("s1");
        assertTrue(broker.commit(request));
        // the subscriber's commit took the last recipient slot: the message is gone
        assertFalse(broker.commit(request));
    }

    @Test
    void aReaderWaitingOnBrokerGetsTheMessagePublishedThere() throws Exception {
        String token = TestApp.admin();
        String queue = "q" + UUID.randomUUID();
        String id = UUID.randomUUID().toString();
        // The read is started on another thread before anything is published, because it blocks,
        // with a timeout of 10000, until a message arrives.
        CompletableFuture<JsonNode> read = CompletableFuture.supplyAsync(() -> {
            try {
                return TestApp.json(200, "POST", "/broker/read", token, Map.of("queue", queue, "toModule", "Test", "toSubscriberId", "s1", "timeout", 10000));
            } catch (Exception e) {
                // Wraps the checked exception so the lambda fits Supplier. read.get() then
                // rethrows it inside an ExecutionException.
                throw new IllegalStateException(e);
            }
        });
        // a message that no tenant takes, ahead in the queue, does not hold back the reader's one
        TestApp.json(201, "POST", "/broker/publish", token, Map.of("id", UUID.randomUUID().toString(), "queue", queue, "messageType", "test", "fromModule", "Test", "toTenant", "t34nowhere"));
        // Gives the reader time to register before its own message is published.
        Thread.sleep(1000);
        TestApp.json(201, "POST", "/broker/publish", token, Map.of("id", id, "queue", queue, "messageType", "test",
                "fromModule", "Test", "toModule", "Test", "toTenant", "protos", "maxRecipients", 1));
        TestApp.context().getBean(AppBrokerServiceInMemory.class).checkPeriodically();
        assertEquals(id, read.get().get("id").asText());
        // The commit is made under the same subscriber id the reader gave, s1.
        assertTrue(TestApp.json(200, "POST", "/broker/commit", token, Map.of("messageId", id, "subscriberId", "s1")).asBoolean());
    }

    @Test
    void readsOfTheDefaultAndANamedQueueInTurnEachGetTheirOwnMessageAndLeaveNoReader() throws Exception {
        String token = TestApp.admin();
        String reader = "s" + UUID.randomUUID();
        // the default queue (no name), a named one, the default one again: there the message the
        // reader already holds is passed over
        for (String queue : new String[]{"", "q" + UUID.randomUUID(), ""}) {
            // A fresh message id each round, so each read must return the message of its own
            // round.
            String id = UUID.randomUUID().toString();
            CompletableFuture<JsonNode> read = CompletableFuture.supplyAsync(() -> {
                try {
                    return TestApp.json(200, "POST", "/broker/read", token, Map.of("queue", queue, "toModule", "Test", "toSubscriberId", reader, "timeout", 10000));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // Gives the read time to register before the publish, as in the test above.
            Thread.sleep(1000);
            TestApp.json(201, "POST", "/broker/publish", token, Map.of("id", id, "queue", queue, "messageType", "test", "fromModule", "Test", "toModule", "Test", "toTenant", "protos"));
            TestApp.context().getBean(AppBrokerServiceInMemory.class).checkPeriodically();
            assertEquals(id, read.get().get("id").asText());
        }
        // The queue named "" is looked up here as "default". After the three reads, the reader's
        // id is no longer among its subscribers.
        assertTrue(TestApp.asAdmin(() -> TestApp.context().getBean(AppBrokerSpiServiceHelper.class).findSubscribersByQueue("default"))
                .stream().noneMatch(s -> reader.equals(s.getId())));
    }

    @Test
    void aMessageForTwoRecipientsStaysUntilBothCommit() {
        // The queue is used on its own, without the started program.
        AppBrokerQueueInMemory queue = new AppBrokerQueueInMemory("q");
        AppBrokerMessage m = new AppBrokerMessage();
        m.setId("m");
        m.setStatus(AppBrokerMessageStatus.WAITING);
        m.setMaxRecipients(2);
        queue.push(m);
        // read takes the message id first, while commit and rollback take the subscriber id first.
        queue.read("m", "a");
        queue.read("m", "b");
        assertTrue(queue.commit("a", "m").isPresent());
        assertTrue(queue.commit("b", "m").isPresent());
        // After both commits, the message is removed from the queue.
        assertFalse(queue.getMessage("m").isPresent());
    }

    @Test
    void rollbacksWhileAnotherThreadClaimsTheSameMessageKeepTheClaimsWhole() {
        AppBrokerQueueInMemory queue = new AppBrokerQueueInMemory("q");
        AppBrokerMessage m = new AppBrokerMessage();
        m.setId("m");
        m.setStatus(AppBrokerMessageStatus.WAITING);
        queue.push(m);
        // One thread claims the message for 5000 distinct subscribers, a0 to a4999. The other
        // claims for b0 to b4999 and rolls each claim back at once.
        CompletableFuture<Void> claims = CompletableFuture.runAsync(() -> {
            for (int i = 0; i < 5000; i++) {
                queue.read("m", "a" + i);
            }
        });
        CompletableFuture<Void> rollbacks = CompletableFuture.runAsync(() -> {
            for (int i = 0; i < 5000; i++) {
                queue.read("m", "b" + i);
                queue.rollback("b" + i, "m");
            }
        });
        claims.join();
        rollbacks.join();
        // Each rollback undoes only its own claim, so the count ends at the 5000 claims that were
        // kept.
        assertEquals(5000, m.getActualRecipients());
    }
}
