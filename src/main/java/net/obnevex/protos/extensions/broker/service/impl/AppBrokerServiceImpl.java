/*
 * Publishes broker messages and registers subscribers, either lasting ones or one-shot waits that
 * complete a Future run on the executor. Each one-shot method wraps the caller's subscriber in a
 * local class that shares a one-count latch with a task. The task registers the wrapper through
 * the helper under the captured principal, blocks on the latch for up to the timeout, and
 * deregisters in a finally block. The wrapper stores the matched message and counts the latch
 * down, so the task returns that message once the wait ends.
 */
package net.obnevex.protos.extensions.broker.service.impl;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerMessageContext;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerService;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerSubscriber;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerPublisherSPI;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerSpiServiceHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class AppBrokerServiceImpl implements AppBrokerService {

    @Autowired
    private AppBrokerPublisherSPI publisher;
    /**
     * Marked lazy, so a proxy is injected and the helper bean is resolved only on its first call.
     */
    @Autowired
    @Lazy
    private AppBrokerSpiServiceHelper serviceHelper;

    /**
     * Runs the wait tasks of readOnce and peekOnce; each waiting task holds one of its threads for
     * up to its timeout.
     */
    @Autowired
    private ExecutorService executorService;

    /**
     * Hands the message straight to the publisher SPI, on the caller's thread.
     */
    public void publish(AppBrokerMessage message) {
        publisher.publish(message);
    }

    /**
     * Registers a one-shot wrapper and completes the future with the first message the given
     * subscriber both accepts and reads. Registration happens only when the task runs on the
     * executor (as the caller), not when this method returns, so messages published before then
     * are not seen.
     */
    public Future<AppBrokerMessage> readOnce(String subscriberId,String module,String queue,AppBrokerSubscriber subscriber,long timeoutMillis) {
        // Counted down once by the wrapper when a message is taken, which makes the task's await
        // return true. Because countDown happens-before the await returns, the task sees the
        // current field written before it.
        CountDownLatch latch=new CountDownLatch(1);
        class MyAppBrokerSubscriber implements AppBrokerSubscriber {
            private final AppBrokerSubscriber subscriber;
            private final String subscriberId;
            private final String queue;
            private AppBrokerMessage current;

            public MyAppBrokerSubscriber(AppBrokerSubscriber subscriber, String subscriberId,String queue) {
                this.subscriber = subscriber;
                this.subscriberId = subscriberId;
                this.queue = queue;
            }

            @Override
            public boolean onReceiveMessage(AppBrokerMessageContext messageContext) {
                // Accepting without reading still returns true but leaves the wait open; only a
                // message that is also marked read completes it.
                if(subscriber.onReceiveMessage(messageContext)){
                    if(messageContext.isRead()){
                        current =messageContext.peek();
                        // Deregisters from inside the callback so that no further messages reach
                        // the wrapper; the task's finally block removes it again.
                        serviceHelper.removeUserSubscriber(subscriberId,module,queue);
                        latch.countDown();
                    }
                    return true;
                }
                return false;
            }
        }
        MyAppBrokerSubscriber me=new MyAppBrokerSubscriber(subscriber,subscriberId,queue);
        // The task runs on the executor, which has no principal: it registers as the caller, in
        // the caller's tenant.
        AppPrincipal principal = AppPrincipal.of();
        Callable<AppBrokerMessage> task=new Callable<AppBrokerMessage>() {
            @Override
            public AppBrokerMessage call() throws TimeoutException, InterruptedException {
                try {
                    AppCurrentPrincipal.runAsPrincipal(principal, () -> serviceHelper.addUserSubscriber(subscriberId,module,queue,me));
                    // A zero or negative timeout fails at once unless the latch is already at
                    // zero; the TimeoutException reaches Future.get wrapped in an
                    // ExecutionException.
                    boolean received = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
                    if(!received){
                        throw new TimeoutException("Timeout waiting for message");
                    }
                }
                finally {
                    // Runs on success, on timeout and on interruption (such as cancel(true)), so
                    // removal is attempted however the task ends.
                    AppCurrentPrincipal.runAsPrincipal(principal, () -> serviceHelper.removeUserSubscriber(subscriberId,module,queue));
                }
                return me.current;
            }
        };
        return executorService.submit(task);
    }

    /**
     * Same flow as readOnce, but completes on the first message the subscriber accepts, without
     * checking whether it was read.
     */
    public Future<AppBrokerMessage> peekOnce(String subscriberId, String module, String queue, AppBrokerSubscriber subscriber, long timeoutMillis) {
        CountDownLatch latch=new CountDownLatch(1);
        class MyAppBrokerSubscriber implements AppBrokerSubscriber {
            private final AppBrokerSubscriber subscriber;
            private final String subscriberId;
            private final String queue;
            private AppBrokerMessage current;

            public MyAppBrokerSubscriber(AppBrokerSubscriber subscriber, String subscriberId,String queue) {
                this.subscriber = subscriber;
                this.subscriberId = subscriberId;
                this.queue = queue;
            }

            @Override
            public boolean onReceiveMessage(AppBrokerMessageContext messageContext) {
                if(subscriber.onReceiveMessage(messageContext)){
                    current =messageContext.peek();
                    serviceHelper.removeUserSubscriber(subscriberId,module,queue);
                    latch.countDown();
                }
                // Reports false to the broker for every message, accepted or not, unlike
                // readOnce's wrapper.
                return false;
            }
        }
        MyAppBrokerSubscriber me=new MyAppBrokerSubscriber(subscriber,subscriberId,queue);
        AppPrincipal principal = AppPrincipal.of();
        Callable<AppBrokerMessage> task=new Callable<AppBrokerMessage>() {
            @Override
            public AppBrokerMessage call() throws TimeoutException, InterruptedException {
                try {
                    AppCurrentPrincipal.runAsPrincipal(principal, () -> serviceHelper.addUserSubscriber(subscriberId,module,queue,me));
                    boolean received = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
                    if(!received){
                        throw new TimeoutException("Timeout waiting for message");
                    }
                }
                finally {
                    AppCurrentPrincipal.runAsPrincipal(principal, () -> serviceHelper.removeUserSubscriber(subscriberId,module,queue));
                }
                return me.current;
            }
        };
        return executorService.submit(task);
    }

    /**
     * Registers on the caller's thread under its current principal, with no timeout and no
     * automatic removal.
     */
    public void addSubscriber(String subscriberId, String module, String queue, AppBrokerSubscriber subscriber) {
        serviceHelper.addUserSubscriber(subscriberId,module,queue,subscriber);
    }
}
