/*
 * Spring service that sends broker publish, commit and rollback through new AppBrokerRestCli
 * instances. On a schedule, it also fetches messages from the broker's queues and hands them to
 * serviceHelper.propagate. Each run logs in for every tenant as a configured worker account and
 * lists the queues visible to that principal. It then passes each fetched message on with a
 * context whose commit and rollback call the broker by the message's id. The runningQueues set,
 * shared across runs and tenants, stops two runs from handling the same queue at once.
 */
package net.obnevex.protos.extensions.broker.service.impl;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.security.AppLoginData;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.ProtosScheduled;
import net.obnevex.protos.core.restcli.AppPublicRestCli;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageIdRequest;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageRequest;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerPropagateServiceContext;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerService;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerSubscriberAdapter;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerPublisherSPI;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerSpiServiceHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
@ForModule("Core")
@Slf4j
public class AppSimpleBrokerServiceRestCli implements AppBrokerPublisherSPI {

    private static final Gson gson = new Gson();

    /**
     * Lazy injection gives a proxy that resolves the bean on first use.
     */
    @Autowired
    @Lazy
    private AppBrokerSpiServiceHelper serviceHelper;

    @Autowired
    @Lazy
    private AppBrokerService brokerService;

    @Autowired
    @Lazy
    private Environment env;

    /**
     * Queues currently being handled; claims and releases both synchronize on the set itself.
     */
    private final Set<String> runningQueues = new HashSet<>();

    /**
     * The default cron expression fires at second 0 of every minute; the named property can supply
     * a different one.
     */
    @ProtosScheduled(property = "protos.broker.simple.scheduler", defaultExpr = "cron('0 * * * * *')")
    void checkPeriodically() {
        Sudo.runForAllTenants(() -> {
            // For each tenant a new public client logs in at protos.url. The username falls back
            // to protos-ia-assistant when its property is blank; the password comes only from its
            // property.
            AppPublicRestCli p = new AppPublicRestCli(env.getProperty("protos.url"));

            AppLoginData loginData = new AppLoginData();
            loginData.setUsername(NStringUtils.firstNonBlank(env.getProperty("protos.iaworker.login"), "protos-ia-assistant"));
            loginData.setPassword(env.getProperty("protos.iaworker.password"));

            AppPrincipal principal = p.loginAsPrincipal(loginData);
            Sudo.runAsPrincipal(principal, () -> {
                AppBrokerRestCli cli = new AppBrokerRestCli();
                // The client is created and used inside runAsPrincipal, where each of its calls
                // sends AppPrincipal.of().
                for (String queue : cli.findQueues()) {
                    boolean added = false;
                    synchronized (runningQueues) {
                        // add returns false when another run already holds the queue, which is
                        // then skipped for this pass rather than waited on.
                        added = runningQueues.add(queue);
                    }
                    if (added) {
                        try {
                            AppBrokerMessageRequest request = new AppBrokerMessageRequest();
                            request.setQueue(queue);
                            // A timeout of -1 makes longPolling run with no deadline, so this read
                            // keeps retrying until an attempt returns.
                            request.setTimeout(-1);
                            request.setFromModule(null);
                            AppBrokerMessage message = cli.read(request).orNull();
                            if (message != null) {
                                // The context reuses the same client and request; its commit and
                                // rollback address the broker by this message's id and the
                                // subscriber passed in.
                                serviceHelper.propagate(new AppBrokerPropagateServiceContext() {

                                    @Override
                                    public List<AppBrokerSubscriberAdapter> getUserSubscribers() {
                                        return serviceHelper.findSubscribersByQueue(queue);
                                    }

                                    @Override
                                    public AppBrokerMessage peek() {
                                        return cli.peek(request).get();
                                    }

                                    @Override
                                    public Future<AppBrokerMessage> peek(long timeoutMillis) {
                                        return null;
                                    }

                                    @Override
                                    public AppBrokerMessage read(String subscriberId) {
                                        return null;
                                    }

                                    @Override
                                    public Future<AppBrokerMessage> read(String subscriberId, long timeoutMillis) {
                                        return null;
                                    }

                                    @Override
                                    public boolean commit(String subscriberId) {
                                        AppBrokerMessageIdRequest r = new AppBrokerMessageIdRequest();
                                        r.setMessageId(message.getId());
                                        r.setSubscriberId(subscriberId);
                                        return cli.commit(r);
                                    }

                                    @Override
                                    public boolean rollback(String subscriberId) {
                                        AppBrokerMessageIdRequest r = new AppBrokerMessageIdRequest();
                                        r.setMessageId(message.getId());
                                        r.setSubscriberId(subscriberId);
                                        return cli.rollback(r);
                                    }
                                });
                            }
                        } finally {
                            // Releasing in finally frees the queue for later runs even when
                            // reading or propagation throws.
                            synchronized (runningQueues) {
                                runningQueues.remove(queue);
                            }

                        }
                    }
                }
            });
        });
    }

    /**
     * Each SPI method builds a new client with the no-argument constructor and delegates to it, so
     * commit and rollback return true or throw.
     */
    @Override
    public void publish(AppBrokerMessage message) {
        AppBrokerRestCli cli = new AppBrokerRestCli();
        cli.publish(message);
    }

    @Override
    public boolean commit(AppBrokerMessageIdRequest request) {
        AppBrokerRestCli cli = new AppBrokerRestCli();
        return cli.commit(request);
    }

    @Override
    public boolean rollback(AppBrokerMessageIdRequest request) {
        AppBrokerRestCli cli = new AppBrokerRestCli();
        return cli.rollback(request);
    }
}
