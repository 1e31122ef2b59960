/*
 * Routes broker messages to registered subscribers. A registry keyed by tenant, module and queue
 * holds one adapter per subscriber id. It is filled lazily from the injected subscribers on first
 * lookup, and addUserSubscriber and removeUserSubscriber change it at runtime; every access holds
 * the registry map's monitor. preparePublish normalises a message's queue, date, recipients,
 * tenant and status before it is propagated. propagate then visits each target tenant and hands
 * the message to each candidate subscriber through a per-subscriber context. It counts the
 * subscribers that read the message and stops that tenant's delivery once a subscriber leaves it
 * CONSUMED.
 */
package net.obnevex.protos.extensions.broker.service.impl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NExceptions;
import net.obnevex.nuts.util.NIntRef;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NRef;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageBuilder;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageStatus;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerMessageContext;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerPropagateServiceContext;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerSubscriber;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerSubscriberAdapter;
import net.obnevex.protos.extensions.broker.service.spi.AppBrokerSpiServiceHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Service;

/**
 * Default implementation of {@link AppBrokerSpiServiceHelper}.
 * <p>
 * {@link #preparePublish} initialises the message (status = WAITING, metadata filled)
 * and {@link #propagate} forwards it to user subscribers, then to module subscribers.
 */
@Service
@EnableAsync
public class AppBrokerSpiServiceHelperImpl implements AppBrokerSpiServiceHelper {

    private static Logger LOG = LoggerFactory.getLogger(AppBrokerSpiServiceHelperImpl.class);

    /**
     * Left null when no AppBrokerSubscriber bean exists, because injection is optional; the lazy
     * registration treats null as an empty list.
     */
    @Autowired(required = false)
    private List<AppBrokerSubscriber> subscribers;

    @Autowired
    private AppContext context;
    /**
     * Registry from SubscriberKey to a map of subscriber id to adapter. Both levels are plain
     * HashMaps, so every read and write happens while holding this map's monitor.
     */
    private final Map<SubscriberKey, Map<String, AppBrokerSubscriberAdapter>> subscribersMap = new HashMap<>();
    /**
     * Becomes true once the injected subscribers have been registered for all tenants; it is
     * checked under the registry lock before each lookup.
     */
    private volatile boolean subscribersMapComputed;

    /**
     * Composite registry key; equals and hashCode compare all three fields with null-tolerant
     * Objects methods, so a key with a null module only matches another key with a null module.
     */
    private static class SubscriberKey {
        String tenant;
        String module;
        String queue;

        public SubscriberKey(String tenant, String module, String queue) {
            this.tenant = tenant;
            this.module = module;
            this.queue = queue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SubscriberKey)) return false;
            SubscriberKey that = (SubscriberKey) o;
            return Objects.equals(tenant, that.tenant) && Objects.equals(module, that.module) && Objects.equals(queue, that.queue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tenant, module, queue);
        }
    }

    /**
     * The queue a user subscriber is registered and removed under: a null or blank queue becomes
     * "default"; otherwise surrounding whitespace is stripped.
     */
    private static String queueName(String queue) {
        return NStringUtils.firstNonBlank(NStringUtils.strip(queue), "default");
    }

    /**
     * Registers under the current principal's tenant, the given module and the normalised queue,
     * e.g. " orders " is stored as "orders". An id must be unique for that key, but the same id
     * may be reused under another module or queue.
     */
    @Override
    public void addUserSubscriber(String subscriberId, String module, String queue, AppBrokerSubscriber subscriber) {
        NAssert.requireNamedNonBlank(subscriberId, "subscriberId");
        queue = queueName(queue);
        NAssert.requireNamedNonBlank(subscriber, "subscriber");
        NAssert.requireNamedNonBlank(module, "module");
        // The duplicate check and the put happen under one lock, so two concurrent registrations
        // of the same id cannot both succeed.
        synchronized (subscribersMap) {
            Map<String, AppBrokerSubscriberAdapter> adapters = subscribersMap.computeIfAbsent(
                    new SubscriberKey(AppPrincipal.of().getTenant(), module, queue),
                    key -> new HashMap<>()
            );
            if (adapters.containsKey(subscriberId)) {
                throw NExceptions.ofSafeAssertException(NMsg.ofC("subscriberId %s already registered", subscriberId));
            }
            AppBrokerSubscriberAdapter adapter = new AppBrokerSubscriberAdapter(subscriberId, queue, module, subscriber);
            adapters.put(subscriberId, adapter);
        }
    }

    /**
     * Uses the same key derivation as registration, so the queue must normalise to the same name;
     * an unknown key or id is ignored, and an emptied inner map stays in the registry.
     */
    @Override
    public void removeUserSubscriber(String subscriberId, String module, String queue) {
        queue = queueName(queue);
        synchronized (subscribersMap) {
            Map<String, AppBrokerSubscriberAdapter> adapters = subscribersMap.get(
                    new SubscriberKey(AppPrincipal.of().getTenant(), module, queue)
            );
            if (adapters != null) {
                adapters.remove(subscriberId);
            }
        }
    }

    /**
     * Validates and normalises the message in place; a null message, or a blank type or sending
     * module, fails the assertion. An existing date, tenant and status are kept, while the node id
     * is overwritten and the actual recipients are reset to 0.
     */
    public void preparePublish(AppBrokerMessage message) {
        NAssert.requireNamedNonBlank(message, "message");
        NAssert.requireNamedNonBlank(message.getMessageType(), "messageType");
        NAssert.requireNamedNonBlank(message.getFromModule(), "fromModule");

        if (message.getDate() == null) {
            message.setDate(Instant.now());
        }
        if (NBlankable.isBlank(message.getQueue())) {
            message.setQueue("default");
        } else {
            message.setQueue(message.getQueue().trim());
        }
        message.setFromNode(context.getAppNodeId());
        // Negative caps are clamped, e.g. -3 becomes 0; non-negative values pass unchanged.
        if (message.getMaxRecipients() < 0) {
            message.setMaxRecipients(0);
        }
        message.setActualRecipients(0);
        if (message.getFromTenant() == null) {
            message.setFromTenant(AppPrincipal.of().getTenant());
        }
        if (message.getStatus() == null) {
            message.setStatus(AppBrokerMessageStatus.WAITING);
        }
        LOG.debug("[BROKER] {} publish message : {}", AppPrincipal.of(), AppBrokerMessageBuilder.of(message).toJson());
    }

    /**
     * Delivers the head message of the propagation context and returns how many subscriber
     * contexts were marked read, summed over all target tenants; e.g. two tenants with one reading
     * subscriber each give 2. User subscribers are offered the message in every tenant before
     * module subscribers.
     */
    public int propagate(AppBrokerPropagateServiceContext propagateContext) {
        AppBrokerMessage message = propagateContext.peek();
        LOG.debug("[BROKER] received message : {}", AppBrokerMessageBuilder.of(message).toJson());
        // A mutable holder is needed because the counter is incremented inside lambdas.
        NIntRef count = NRef.ofInt(0);

        Sudo.runGlobal(() -> {
            String toTenant = message.getToTenant();
            List<AppTenantInfo> tenants = findTenantConfigInfos(toTenant);
            for (AppTenantInfo tenant : tenants) {
                // Each tenant's delivery is its own lambda, so a return inside it ends only that
                // tenant's delivery and the loop moves on to the next tenant.
                Sudo.runAsRoot(tenant.getId(), () -> {
                    // 1. Try User Subscribers first
                    for (AppBrokerSubscriberAdapter subscriber : propagateContext.getUserSubscribers()) {
                        MyAppBrokerMessageContext messageContext = new MyAppBrokerMessageContext(propagateContext, subscriber);
                        subscriber.getSubscriber().onReceiveMessage(messageContext);
                        if (messageContext.isRead()) {
                            count.inc();
                        }
                        // The status comes from the message this subscriber last obtained through
                        // its context, so a CONSUMED status skips all remaining user and module
                        // subscribers for this tenant.
                        if (messageContext.updatedMessage.getStatus() == AppBrokerMessageStatus.CONSUMED) {
                            return;
                        }
                    }

                    // 2. Then try System Subscribers
                    String toModule = message.getToModule();
                    // An empty or "*" target module broadcasts: the key gets a null module, and
                    // the lookup yields every subscriber on this tenant's queue.
                    if (NBlankable.isBlank(toModule) || "*".equals(toModule)) {
                        toModule = null;
                        SubscriberKey subKey = new SubscriberKey(tenant.getId(), toModule, message.getQueue());
                        for (AppBrokerSubscriberAdapter subscriber : findSubscribersByModule(subKey)) {
                            String m = subscriber.getModule();
                            // Broadcast candidates are kept only when the tenant includes their
                            // module.
                            if (!tenant.containsModuleName(m)) {
                                continue;
                            }
                            MyAppBrokerMessageContext messageContext = new MyAppBrokerMessageContext(propagateContext, subscriber);
                            subscriber.getSubscriber().onReceiveMessage(messageContext);
                            if (messageContext.isRead()) {
                                count.inc();
                            }
                            if (messageContext.updatedMessage.getStatus() == AppBrokerMessageStatus.CONSUMED) {
                                return;
                            }
                        }
                    } else {
                        if (!tenant.containsModuleName(toModule)) {
                            // the tenant does not contain the target module
                            return;
                        }
                        SubscriberKey subKey = new SubscriberKey(tenant.getId(), toModule, message.getQueue());
                        for (AppBrokerSubscriberAdapter subscriber : findSubscribersByModule(subKey)) {
                            // The adapter's own queue acceptance is checked only in this targeted
                            // branch, on top of the key's queue match.
                            if (subscriber.isAcceptQueue(message.getQueue())) {
                                MyAppBrokerMessageContext messageContext = new MyAppBrokerMessageContext(propagateContext, subscriber);
                                subscriber.getSubscriber().onReceiveMessage(messageContext);
                                if (messageContext.isRead()) {
                                    count.inc();
                                }
                                if (messageContext.updatedMessage.getStatus() == AppBrokerMessageStatus.CONSUMED) {
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        });
        // Zero when no tenant matched or no subscriber read the message.
        return count.get();
    }

    private List<AppBrokerSubscriberAdapter> findSubscribersByModule(SubscriberKey subKey) {
        // With a null module, entries match on tenant and queue, whatever their module; callers
        // filter by module afterwards.
        if (subKey.module == null) {
            // no module: every subscriber on the queue, regardless of module
            return findSubscribersByTenantAndQueue(subKey.tenant, subKey.queue);
        }
        synchronized (subscribersMap) {
            Map<String, AppBrokerSubscriberAdapter> adapters = findSubscribersMapByModule().get(subKey);
            if (adapters != null) {
                // A copy is returned so that callers iterate outside the lock and do not see later
                // registry changes.
                return new ArrayList<>(adapters.values());
            }
            return Collections.emptyList();
        }
    }
    /**
     * Lists subscribers of all modules for the queue under the current principal's tenant; the
     * queue is matched as given, without the trimming or default applied on registration.
     */
    public List<AppBrokerSubscriberAdapter> findSubscribersByQueue(String queue) {
        return findSubscribersByTenantAndQueue(AppPrincipal.of().getTenant(), queue);
    }

    /**
     * Scans every key because the registry is not indexed by tenant and queue alone; the result is
     * a new list that the caller owns.
     */
    private List<AppBrokerSubscriberAdapter> findSubscribersByTenantAndQueue(String tenant, String queue) {
        List<AppBrokerSubscriberAdapter> allModules = new ArrayList<>();
        synchronized (subscribersMap) {
            for (Map.Entry<SubscriberKey, Map<String, AppBrokerSubscriberAdapter>> e : findSubscribersMapByModule().entrySet()) {
                SubscriberKey k = e.getKey();
                if (Objects.equals(k.queue, queue) && Objects.equals(k.tenant, tenant)) {
                    allModules.addAll(e.getValue().values());
                }
            }
        }
        return allModules;
    }

    /**
     * Returns the live registry and fills it on the first call. Callers already hold the registry
     * lock when they use the returned map, and Java monitors are reentrant, so taking the lock
     * again here does not block.
     */
    private Map<SubscriberKey, Map<String, AppBrokerSubscriberAdapter>> findSubscribersMapByModule() {
        synchronized (subscribersMap) {
        if (!subscribersMapComputed) {
            // lazily register the injected subscribers once per tenant
            Sudo.runGlobal(()->{
                // Null selects all tenants, so each injected subscriber gets its own adapter in
                // every known tenant, e.g. 3 tenants and 2 beans with distinct ids give 6 entries.
                List<AppTenantInfo> tenants = findTenantConfigInfos(null);
                for (AppTenantInfo tenant : tenants) {
                    for (AppBrokerSubscriber s : subscribers != null ? subscribers : Collections.<AppBrokerSubscriber>emptyList()) {
                        AppBrokerSubscriberAdapter adapter = new AppBrokerSubscriberAdapter(s);
                        // The module comes from AppModuleUtils.detectObjectModuleName, and the
                        // queue and id come from the adapter; an entry whose id already exists
                        // under that key is replaced.
                        this.subscribersMap.computeIfAbsent(
                                new SubscriberKey(tenant.getId(), AppModuleUtils.detectObjectModuleName(s).get(), adapter.getQueue()),
                                newMap -> new HashMap<>()
                        ).put(adapter.getId(), adapter);
                    }
                }
                // Set inside the lambda after all tenants are done, so an exception thrown earlier
                // leaves the flag false and the next lookup registers again.
                subscribersMapComputed = true;
            });
        }
        }
        return subscribersMap;
    }

    /**
     * Blank or "*" selects every tenant the context reports; otherwise only the tenant with that
     * id, or an empty list when it is unknown, in which case propagate delivers nothing.
     */
    private List<AppTenantInfo> findTenantConfigInfos(String toTenant) {
        List<AppTenantInfo> tenants=new ArrayList<>();
        if (NBlankable.isBlank(toTenant) || "*".equals(toTenant)) {
            tenants.addAll(context.findTenantInfos());
        } else {
            NOptional<AppTenantInfo> to = context.findTenantInfoById(toTenant);
            if (!to.isEmpty()) {
                tenants.add(to.get());
            }
        }
        return tenants;
    }

    /**
     * Per-subscriber view of the propagation context. It records whether this subscriber read or
     * committed, and keeps the latest message it obtained so propagate can test that message's
     * status.
     */
    private static class MyAppBrokerMessageContext implements AppBrokerMessageContext {
        private final AppBrokerPropagateServiceContext propagateContext;
        private final AppBrokerSubscriberAdapter subscriberAdapter;
        private boolean read;
        private boolean committed;
        private AppBrokerMessage updatedMessage;

        public MyAppBrokerMessageContext(AppBrokerPropagateServiceContext propagateContext, AppBrokerSubscriberAdapter subscriberAdapter) {
            this.propagateContext = propagateContext;
            // Starts from the current head message, so the CONSUMED check works even when the
            // subscriber never calls peek or read.
            this.updatedMessage = propagateContext.peek();
            this.subscriberAdapter = subscriberAdapter;
        }

        @Override
        public AppBrokerMessage peek() {
            return updatedMessage = propagateContext.peek();
        }

        /**
         * Reads under this subscriber's id and keeps the returned message, so any status change
         * made by the read is what propagate sees.
         */
        public AppBrokerMessage read() {
            updatedMessage = propagateContext.read(subscriberAdapter.getId());
            read = true;
            return updatedMessage;
        }

        /**
         * Reads first and then commits, so the commit applies to the message just read.
         */
        public AppBrokerMessage readCommitted() {
            updatedMessage = propagateContext.read(subscriberAdapter.getId());
            read = true;
            commit();
            return updatedMessage;
        }

        public boolean commit() {
            this.committed = true;
            propagateContext.commit(subscriberAdapter.getId());
            return true;
        }

        /**
         * Clears the read flag, so a rolled-back message is not counted by propagate; the
         * committed flag keeps its value.
         */
        public boolean rollback() {
            read = false;
            propagateContext.rollback(subscriberAdapter.getId());
            return true;
        }

        public boolean isCommitted() {
            return committed;
        }

        @Override
        public boolean isRead() {
            return read;
        }
    }
}
