package net.obnevex.protos.driver.broker.inmemory.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageIdRequest;
import net.obnevex.protos.extensions.broker.infra.AppBrokerUtils;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerPublisherSPI;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerSpiServiceHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class AppBrokerServiceInMemory implements AppBrokerPublisherSPI {

    private static Logger LOG = LoggerFactory.getLogger(AppBrokerServiceInMemory.class);
    private final Map<String, AppBrokerQueueInMemory> onholdMessages = new HashMap<>();

    @Autowired
    private AppBrokerSpiServiceHelper serviceHelper;
    @Autowired
    private ExecutorService executorService;

    public AppBrokerServiceInMemory() {
    }

    /**
     * Spring six-field cron: runs at second 0 of every minute.
     */
    @Scheduled(cron = "0 * * * * *")
    void checkPeriodically() {
        // Each tick propagates every message of every queue, oldest first, so a message that no
        // one consumes does not hold back the ones behind it. A message stays in its queue until
        // it is consumed and dropped, so it can be propagated again on later ticks.
        for (AppBrokerQueueInMemory queue : queues()) {
            // publish pushes under the same lock, so the copy sees a whole queue
            List<AppBrokerMessage> messages;
            synchronized (onholdMessages) {
                messages = queue.messages();
            }
            for (AppBrokerMessage message : messages) {
                try {
                    serviceHelper.propagate(new AppBrokerPropagateServiceContextInMemory(message, queue, executorService, serviceHelper));
                } catch (RuntimeException e) {
                    // A subscriber that cannot read this message (it already holds it, or no slot
                    // is left) ends this message's delivery only, not the tick.
                    LOG.debug("[BROKER] message {} not delivered : {}", message.getId(), e.getMessage());
                }
            }
        }
    }

    private AppBrokerQueueInMemory[] queues() {
        // Returns a snapshot so that callers iterate and propagate without holding the lock.
        synchronized (onholdMessages) {
            return onholdMessages.values().toArray(new AppBrokerQueueInMemory[0]);
        }
    }

    private AppBrokerQueueInMemory queue(String queue) {
        synchronized (onholdMessages) {
            return onholdMessages.computeIfAbsent(AppBrokerUtils.queueName(queue), x -> new AppBrokerQueueInMemory(x));
        }
    }


    @Override
    public void publish(AppBrokerMessage message) {
        // Runs before the message becomes visible in a queue.
        serviceHelper.preparePublish(message);
        // The queue is keyed by message.getQueue() as given. It is created lazily on first
        // publish.
        synchronized (onholdMessages) {
            onholdMessages.computeIfAbsent(message.getQueue(), x -> new AppBrokerQueueInMemory(message.getQueue()))
                    .push(message);
        }
    }

public boolean commit(AppBrokerMessageIdRequest request) {
    // Returns the queue-level commit result of the first queue that holds the message id, or
    // false when no queue holds it.
    for (AppBrokerQueueInMemory queue : queues()) {
        AppBrokerMessage found = queue.getMessage(request.getMessageId()).orNull();
        if (found != null) {
            return queue.commit(request.getSubscriberId(), request.getMessageId()).isPresent();
        }
    }
    return false;
}

    public boolean rollback(AppBrokerMessageIdRequest request) {
        for (AppBrokerQueueInMemory queue : queues()) {
            AppBrokerMessage found = queue.getMessage(request.getMessageId()).orNull();
            if (found != null) {
                return queue.rollback(request.getSubscriberId(), request.getMessageId()).isPresent();
            }
        }
        return false;
    }
}
