/*
 * Gives a propagation callback one queued message and lets subscribers claim, commit or roll back
 * that message against the in-memory queue it came from. Each operation forwards to the queue,
 * passing this message's id. The timed variants run a polling loop on the shared executor,
 * retrying every half second until the queue yields a message or the timeout passes. The context
 * keeps no state beyond the four references set at construction, so all claim state lives in the
 * queue.
 */
package net.obnevex.protos.driver.broker.inmemory.service.impl;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerPropagateServiceContext;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerSubscriberAdapter;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerSpiServiceHelper;

/**
 * One instance is built per message on each tick, so the message field fixes which id read, commit
 * and rollback act on.
 */
class AppBrokerPropagateServiceContextInMemory implements AppBrokerPropagateServiceContext {

    private final AppBrokerMessage message;
    private final AppBrokerQueueInMemory queue;
    private final ExecutorService executorService;
    private final AppBrokerSpiServiceHelper serviceHelper;

    public AppBrokerPropagateServiceContextInMemory(AppBrokerMessage message, AppBrokerQueueInMemory queue, ExecutorService executorService, AppBrokerSpiServiceHelper serviceHelper) {
        this.message = message;
        this.queue = queue;
        this.executorService = executorService;
        this.serviceHelper = serviceHelper;
    }

    /**
     * Returns the message this context was built for, without going to the queue or creating a
     * claim.
     */
    public AppBrokerMessage peek() {
        return message;
    }

    /**
     * The user subscribers of the message's queue in the tenant the message is being delivered to
     * (the current one).
     */
    public List<AppBrokerSubscriberAdapter> getUserSubscribers() {
        return serviceHelper.findSubscribersByQueue(message.getQueue());
    }

    @Override
    public AppBrokerMessage read(String subscriberId) {
        // Asks the queue to claim this message for the subscriber, which records a READING claim
        // and raises the message's recipient count.
        return queue.read(message.getId(), subscriberId).get();
    }

    @Override
    public Future<AppBrokerMessage> peek(long timeoutMillis) {
        // Polls the head of the whole queue, which may be a different message than this context's.
        // The timeout is checked only after a failed poll, so a timeout of 0 still polls once.
        // With 1200 ms, polls happen at about 0, 500, 1000 and 1500 ms, and the fourth failure
        // throws. A thrown TimeoutException reaches the caller wrapped in the Future's
        // ExecutionException.
        Callable<AppBrokerMessage> task = new Callable<AppBrokerMessage>() {
            @Override
            public AppBrokerMessage call() throws TimeoutException, InterruptedException {
                long start = System.currentTimeMillis();
                while (true) {
                    AppBrokerMessage msg = queue.peek().orNull();
                    if (msg != null) {
                        return msg;
                    }
                    long now = System.currentTimeMillis();
                    if (now - start >= timeoutMillis) {
                        throw new TimeoutException();
                    }
                    Thread.sleep(500);//sleep 0.5 seconds
                }
            }
        };

        return executorService.submit(task);
    }

    @Override
    public Future<AppBrokerMessage> read(String subscriberId, long timeout) {
        // Runs the same loop and timing as the timed peek, but each attempt asks the queue to
        // claim this context's message for the subscriber.
        Callable<AppBrokerMessage> task = new Callable<AppBrokerMessage>() {
            @Override
            public AppBrokerMessage call() throws TimeoutException, InterruptedException {
                long start = System.currentTimeMillis();
                while (true) {
                    AppBrokerMessage msg = queue.read(message.getId(), subscriberId).get();
                    if (msg != null) {
                        return msg;
                    }
                    long now = System.currentTimeMillis();
                    if (now - start >= timeout) {
                        throw new TimeoutException();
                    }
                    Thread.sleep(500);//sleep 0.5 seconds
                }
            }
        };

        return executorService.submit(task);
    }

    @Override
    public boolean commit(String subscriberId) {
        // Marks the subscriber's claim READ in the queue, which may mark the message consumed and
        // drop it. True is returned whenever the queue call completes.
        queue.commit(subscriberId, message.getId()).get();
        return true;
    }

    @Override
    public boolean rollback(String subscriberId) {
        // Deletes the subscriber's claim so its recipient slot can be taken again. As with commit,
        // true is returned whenever the queue call completes.
        queue.rollback(subscriberId, message.getId()).get();
        return true;
    }
}
