/*
 * Client for the broker's REST endpoints under /broker: publishing, listing queues, fetching queue
 * messages and committing or rolling back a message by id. Every call sends AppPrincipal.of() with
 * the request. The queue-fetching methods copy the caller's request into a new one stamped with
 * the caller's tenant and this node's id. They then hand a lambda to longPolling, which repeats
 * the POST, each time with a bounded timeout, until an attempt returns or the overall deadline has
 * passed.
 */
package net.obnevex.protos.extensions.broker.service.impl;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.LongFunction;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.restcli.AbstractAppModuleRestCli;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageIdRequest;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageRequest;

public class AppBrokerRestCli extends AbstractAppModuleRestCli {

    /**
     * Upper bound in milliseconds for the timeout sent with a single polling request; longPolling
     * never hands an attempt more than this.
     */
    private long pollingTime = 30000;

    public AppBrokerRestCli() {
    }

    public AppBrokerRestCli(String endPointUrl) {
        super(endPointUrl);
    }

    /**
     * Fills in the caller's tenant and this node's id, and the current time only if the message
     * has no date. It then requires content, source module, target module, target tenant and queue
     * to be non-blank before anything is sent, and returns the message the broker sends back.
     */
    public AppBrokerMessage publish(AppBrokerMessage message) {
        message.setFromTenant(
                AppPrincipal.of().getTenant()
        );
        if (message.getDate() == null) {
            message.setDate(Instant.now());
        }
        message.setFromNode(App.getBean(AppContext.class).get().getAppNodeId());
        NAssert.requireNamedNonBlank(message.getContent(), "content");
        NAssert.requireNamedNonBlank(message.getFromModule(), "forModule");
        NAssert.requireNamedNonBlank(message.getToModule(), "toModule");
        NAssert.requireNamedNonBlank(message.getToTenant(), "toTenant");
        NAssert.requireNamedNonBlank(message.getQueue(), "queue");
        return connector.url("/broker/publish")
                .withPrincipal(AppPrincipal.of())
                .withJsonBody(message)
                .asJson(AppBrokerMessage.class)
                .post()
                .get();
    }

    /**
     * Requires source module and subscriber id and long-polls /broker/peek with the caller's
     * overall timeout; the caller's request object itself is left unmodified.
     */
    public NOptional<AppBrokerMessage> peek(AppBrokerMessageRequest request) {
        NAssert.requireNamedNonBlank(request.getFromModule(), "fromModule");
        NAssert.requireNamedNonBlank(request.getToSubscriberId(), "subscriberId");
        AppPrincipal appPrincipal = AppPrincipal.of();
        AppBrokerMessageRequest httpReq = new AppBrokerMessageRequest();
        httpReq.setFromModule(request.getFromModule());
        httpReq.setFromTenant(appPrincipal.getTenant());
        httpReq.setFromNode(App.getBean(AppContext.class).get().getAppNodeId());
        httpReq.setQueue(request.getQueue());
        httpReq.setToSubscriberId(request.getToSubscriberId());
        return longPolling(
                ms -> {
                    // Each attempt overwrites the timeout on the shared httpReq, so the server is
                    // told to wait only for the slice longPolling computed, not for the caller's
                    // full timeout.
                    httpReq.setTimeout(ms);
                    return connector.url("/broker/peek")
                            .withPrincipal(appPrincipal)
                            .withJsonBody(httpReq)
                            .asJson(AppBrokerMessage.class)
                            .post()
                            ;
                },
                request.getTimeout()
        );
    }

    /**
     * Returns the queue names the broker reports, or an empty list when the response yields no
     * value; Arrays.asList gives a fixed-size list.
     */
    public List<String> findQueues() {
        return Arrays.asList(
                connector.url("/broker/queues")
                        .withPrincipal(AppPrincipal.of())
                        .asJson(String[].class)
                        .get()
                        .orElse(new String[0])
        );
    }

    /**
     * Same flow as peek against /broker/read, but only the subscriber id is required; a null or
     * blank source module is passed through unchanged.
     */
    public NOptional<AppBrokerMessage> read(AppBrokerMessageRequest request) {
        NAssert.requireNamedNonBlank(request.getToSubscriberId(), "subscriberId");
        AppPrincipal appPrincipal = AppPrincipal.of();
        AppBrokerMessageRequest httpReq = new AppBrokerMessageRequest();
        httpReq.setFromModule(request.getFromModule());
        httpReq.setFromTenant(appPrincipal.getTenant());
        httpReq.setFromNode(App.getBean(AppContext.class).get().getAppNodeId());
        httpReq.setQueue(request.getQueue());
        httpReq.setToSubscriberId(request.getToSubscriberId());
        return longPolling(
                ms -> {
                    httpReq.setTimeout(ms);
                    return connector.url("/broker/read")
                            .withPrincipal(appPrincipal)
                            .withJsonBody(httpReq)
                            .asJson(AppBrokerMessage.class)
                            .post()
                            ;
                },
                request.getTimeout()
        );
    }

    /**
     * Same flow against /broker/read-committed, requiring both source module and subscriber id.
     */
    public NOptional<AppBrokerMessage> readCommitted(AppBrokerMessageRequest request) {
        NAssert.requireNamedNonBlank(request.getFromModule(), "fromModule");
        NAssert.requireNamedNonBlank(request.getToSubscriberId(), "subscriberId");
        AppPrincipal appPrincipal = AppPrincipal.of();
        AppBrokerMessageRequest httpReq = new AppBrokerMessageRequest();
        httpReq.setFromModule(request.getFromModule());
        httpReq.setFromTenant(appPrincipal.getTenant());
        httpReq.setFromNode(App.getBean(AppContext.class).get().getAppNodeId());
        httpReq.setQueue(request.getQueue());
        httpReq.setToSubscriberId(request.getToSubscriberId());

        return longPolling(
                ms -> {
                    httpReq.setTimeout(ms);
                    return connector.url("/broker/read-committed")
                            .withPrincipal(appPrincipal)
                            .withJsonBody(httpReq)
                            .asJson(AppBrokerMessage.class)
                            .post()
                            ;
                },
                request.getTimeout()
        );
    }

    /**
     * Single POST with no polling; the id request is sent as given, without tenant or node
     * stamping.
     */
    public AppBrokerMessage read(AppBrokerMessageIdRequest request) {
        NAssert.requireNamedNonBlank(request.getMessageId(), "messageId");
        NAssert.requireNamedNonBlank(request.getSubscriberId(), "subscriberId");
        AppPrincipal appPrincipal = AppPrincipal.of();
        return connector.url("/broker/read")
                .withPrincipal(appPrincipal)
                .withJsonBody(request)
                .asJson(AppBrokerMessage.class)
                .post().get();
    }

    /**
     * Returns true once the POST and unwrapping of its response succeed. Any RuntimeException
     * raised there is replaced by one with a fixed message, so this method never returns false.
     */
    public boolean commit(AppBrokerMessageIdRequest request) {
        NAssert.requireNamedNonBlank(request.getMessageId(), "messageId");
        NAssert.requireNamedNonBlank(request.getSubscriberId(), "subscriberId");
        AppPrincipal appPrincipal = AppPrincipal.of();
        try {
            connector.url("/broker/commit")
                    .withPrincipal(appPrincipal)
                    .withJsonBody(request)
                    .asJson(AppBrokerMessage.class)
                    .post()
                    .get();
        } catch (RuntimeException e) {
            throw new RuntimeException("Commit Failed for message");
        }
        return true;
    }

    /**
     * Mirrors commit against /broker/rollback: true on success, otherwise a RuntimeException with
     * a fixed message.
     */
    public boolean rollback(AppBrokerMessageIdRequest request) {
        NAssert.requireNamedNonBlank(request.getMessageId(), "messageId");
        NAssert.requireNamedNonBlank(request.getSubscriberId(), "subscriberId");
        AppPrincipal appPrincipal = AppPrincipal.of();
        try {
            connector.url("/broker/rollback")
                    .withPrincipal(appPrincipal)
                    .withJsonBody(request)
                    .asJson(AppBrokerMessage.class)
                    .post()
                    .get();
        } catch (RuntimeException e) {
            throw new RuntimeException("Rollback Failed for message");
        }
        return true;
    }

    /**
     * Repeats callable until it returns without throwing, with no delay between attempts since the
     * waiting happens inside the call. If each failing attempt uses up its slice, a 70000 ms
     * timeout gives attempts of 30000, 30000 and 10000 ms. A last attempt then gets 0, and its
     * exception is rethrown, wrapped if checked.
     */
    private <V> V longPolling(LongFunction<V> callable, long timeoutMillis) {
        // A negative timeout means no deadline; Integer.MAX_VALUE serves as the marker tested
        // below.
        if (timeoutMillis < 0) {
            timeoutMillis = Integer.MAX_VALUE;
        }
        long startTime = System.currentTimeMillis();
        while (true) {
            long sleep;
            long delta = System.currentTimeMillis() - startTime;
            // Without a deadline every attempt gets pollingTime, sleep never reaches 0, and
            // failures are retried indefinitely.
            if (timeoutMillis == Integer.MAX_VALUE) {
                sleep = pollingTime;
            } else {
                long ms = timeoutMillis - delta;
                if (ms > pollingTime) {
                    sleep = pollingTime;
                } else if (ms <= 0) {
                    sleep = 0;
                } else {
                    sleep = ms;
                }
            }

            try {
                return callable.apply(sleep);
            } catch (Exception e) {
                // A failure with time still left is swallowed and the loop starts another attempt.
                if (sleep <= 0) {
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Runs attempts on a new single-thread scheduler. After a failure with time left, the next
     * attempt is scheduled after the computed slice, so that value is both the attempt's timeout
     * and the delay before the retry. The future completes with the first result, or exceptionally
     * on a failure at or past the deadline, and the scheduler is shut down in both cases.
     */
    private <V> CompletableFuture<V> longPollingAsync(LongFunction<V> callable, long timeoutMillis) {
        CompletableFuture<V> future = new CompletableFuture<>();
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

        final long startTime = System.currentTimeMillis();
        final long timeout = timeoutMillis < 0 ? Integer.MAX_VALUE : timeoutMillis;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                long delta = System.currentTimeMillis() - startTime;
                long ms = timeout - delta;
                // Remaining time clamped to 0..pollingTime: 45000 ms left gives 30000, a passed
                // deadline gives 0.
                long sleep = Math.min(pollingTime, Math.max(0, ms));
                try {
                    V result = callable.apply(sleep);
                    future.complete(result);
                    scheduler.shutdown(); // Stop polling
                } catch (Exception e) {
                    if (ms <= 0) {
                        future.completeExceptionally(e);
                        scheduler.shutdown(); // Stop polling
                    } else {
                        // Reschedule after the computed sleep
                        scheduler.schedule(this, sleep, TimeUnit.MILLISECONDS);
                    }
                }
            }
        };

        // Start initial polling immediately
        scheduler.schedule(task, 0, TimeUnit.MILLISECONDS);

        return future;
    }


}
