/*
 * Stores a broker message and one delivery for it in the "protos" tenant, then reads them back
 * through the repositories' queries. The message is found by queue and WAITING status, moved to
 * READING with one actual recipient, and found again by recipient bounds. Its delivery is found by
 * the message id, and both rows are deleted, delivery first. A count by the queue at the end shows
 * the message is gone.
 */
package net.obnevex.protos.drivers.simplebroker;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.drivers.simple.broker.dal.api.AppSimpleBrokerMessageEntityRepo;
import net.obnevex.protos.drivers.simple.broker.dal.api.AppSimpleBrokerSubscriberMessageRepo;
import net.obnevex.protos.drivers.simple.broker.dal.jpa.repo.JpaAppSimpleBrokerMessageEntityRepo;
import net.obnevex.protos.drivers.simple.broker.infra.entity.AppSimpleBrokerMessageEntity;
import net.obnevex.protos.drivers.simple.broker.infra.entity.AppSimpleBrokerSubscriberMessage;
import net.obnevex.protos.drivers.simple.broker.infra.query.AppSimpleBrokerMessageEntityQuery;
import net.obnevex.protos.drivers.simple.broker.infra.query.AppSimpleBrokerSubscriberMessageQuery;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageStatus;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberMessageStatus;

import org.junit.jupiter.api.Test;

/**
 * The simple broker's messages and their deliveries, in the tenant's JPA store.
 */
class SimpleBrokerStoreTest {

    @Test
    void aMessageAndItsDeliveryAreStoredFoundByQueueAndRecipientsUpdatedAndRemoved() throws Exception {
        // Called for its effect before the beans are read; its returned token is not needed here.
        TestApp.admin();
        AppSimpleBrokerMessageEntityRepo messages = TestApp.context().getBean(AppSimpleBrokerMessageEntityRepo.class);
        AppSimpleBrokerSubscriberMessageRepo deliveries = TestApp.context().getBean(AppSimpleBrokerSubscriberMessageRepo.class);
        // A random queue name keeps findQueues and the queue queries from matching messages left
        // by other tests or earlier runs.
        String queue = "q" + UUID.randomUUID();
        // The repository calls run as tenant "protos" so they reach that tenant's store; the
        // lambda returns true only because callAsTenant takes a call that gives a result.
        Sudo.callAsTenant("protos", () -> {
            AppSimpleBrokerMessageEntity m = new AppSimpleBrokerMessageEntity();
            m.setQueue(queue);
            m.setDate(Instant.now());
            m.setContent(new byte[]{1, 2});
            m.setMaxRecipients(2);
            m.setStatus(AppBrokerMessageStatus.WAITING);
            messages.add(m);
            AppSimpleBrokerSubscriberMessage d = new AppSimpleBrokerSubscriberMessage();
            // m.getId() is read after messages.add, so the add must already have given the message
            // its id; the delivery refers to the message only through it.
            d.setMessageId(m.getId());
            d.setSubscriberId("s1");
            d.setStatus(AppBrokerSubscriberMessageStatus.READING);
            deliveries.add(d);

            // findQueues is declared on the JPA repository class, hence the cast; it fails if the
            // bean is of another class.
            assertTrue(((JpaAppSimpleBrokerMessageEntityRepo) messages).findQueues().contains(queue));
            AppSimpleBrokerMessageEntity found = messages.findOneByQuery(new AppSimpleBrokerMessageEntityQuery()
                    .whereQueue().eq(queue).whereStatus().is(AppBrokerMessageStatus.WAITING)).get();
            assertArrayEquals(new byte[]{1, 2}, found.getContent());
            found.setActualRecipients(1);
            found.setStatus(AppBrokerMessageStatus.READING);
            messages.update(found);
            // The bounds are chosen around the values set above (actual 1, max 2): 1 >= 1 and 2 <=
            // 2, so the updated row matches, and its READING status shows the update was stored.
            AppSimpleBrokerMessageEntityQuery q = new AppSimpleBrokerMessageEntityQuery().whereQueue().eq(queue);
            q.whereCurrent().gte(1L);
            q.whereMax().lte(2L);
            assertEquals(AppBrokerMessageStatus.READING, messages.findOneByQuery(q).get().getStatus());
            assertEquals("s1", deliveries.findOneByQuery(new AppSimpleBrokerSubscriberMessageQuery()
                    .whereMessageId().eq(m.getId())).get().getSubscriberId());

            // The delivery is removed before the message it refers to by id.
            deliveries.deleteById(d.getId());
            messages.deleteById(m.getId());
            // Zero rows for the random queue shows the message was deleted and no other row shares
            // the queue.
            assertEquals(0, messages.countByQuery(new AppSimpleBrokerMessageEntityQuery().whereQueue().eq(queue)));
            return true;
        });
    }
}
