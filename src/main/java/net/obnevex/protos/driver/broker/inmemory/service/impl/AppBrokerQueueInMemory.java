/*
 * Keeps one queue's messages in push order and tracks which subscribers have claimed each message.
 * read creates a claim in READING state, commit turns it READ, and rollback deletes it. After each
 * step, the message's status is recomputed from the statuses of its claims through a shared
 * helper. A message with a positive recipient limit is removed once that many claims exist and all
 * are READ. Until then it stays in the map, and peek keeps returning the oldest entry.
 */
package net.obnevex.protos.driver.broker.inmemory.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessage;
import net.obnevex.protos.extensions.broker.infra.AppBrokerMessageStatus;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberMessage;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberMessageId;
import net.obnevex.protos.extensions.broker.infra.AppBrokerSubscriberMessageStatus;
import net.obnevex.protos.extensions.broker.service.api.AppBrokerUtil;

/**
 * In-memory queue of messages plus per-subscriber claims. Each public method holds the queue's
 * lock, since the scheduled tick and commit or rollback requests reach it from other threads.
 * Both subscriber maps index the same claim objects and must be updated together.
 */
public class AppBrokerQueueInMemory {

    private String queueId;
    /**
     * Insertion order is push order; pushing an id that is already present replaces the message
     * but keeps its original position.
     */
    private LinkedHashMap<String, AppBrokerMessage> messages = new LinkedHashMap<>();
    /**
     * Keyed by message id plus subscriber id, so each subscriber holds at most one claim per
     * message.
     */
    private Map<AppBrokerSubscriberMessageId, AppBrokerSubscriberMessage> subscribersMessagesBySM = new HashMap<>();
    /**
     * Keyed by message id; the size of each list is what read and rollback store as the message's
     * recipient count.
     */
    private Map<String, List<AppBrokerSubscriberMessage>> subscribersMessagesByM = new HashMap<>();

    public AppBrokerQueueInMemory(String queueId) {
        this.queueId = queueId;
    }

    /**
     * Sets READ without checking the claim's previous status, so committing twice gives the same
     * result. The recipient count is left unchanged. Returns a named empty result when either the
     * message or the subscriber's claim is missing.
     */
    public synchronized NOptional<AppBrokerMessage> commit(String subscriberId, String messageId) {
        AppBrokerMessage message = messages.get(messageId);
        if (message != null) {
            AppBrokerSubscriberMessageId key = new AppBrokerSubscriberMessageId(message.getId(), subscriberId);
            AppBrokerSubscriberMessage subscriberMessage = subscribersMessagesBySM.get(key);
            if (subscriberMessage != null) {
                subscriberMessage.setStatus(AppBrokerSubscriberMessageStatus.READ);
                int maxRecipients = message.getMaxRecipients();
                int actualRecipients = message.getActualRecipients();
                // A maxRecipients of 0 or less means no limit. With maxRecipients 2 and two
                // claims, the commit that leaves both claims READ marks the message CONSUMED and
                // removes it, so later reads, commits and rollbacks of that id find nothing.
                if (maxRecipients > 0 && actualRecipients >= maxRecipients
                        && subscribersMessagesByM.get(message.getId()).stream()
                        .allMatch(x -> x.getStatus() == AppBrokerSubscriberMessageStatus.READ)) {
                    message.setStatus(AppBrokerMessageStatus.CONSUMED);
                    dropMessage(messageId);
                } else {
                    // With no limit, or with fewer claims than the limit, the message is never
                    // dropped here; only its status follows its claims.
                    message.setStatus(AppBrokerUtil.computeAppBrokerMessageStatus(subscribersMessagesByM.get(message.getId())
                            .stream().map(AppBrokerSubscriberMessage::getStatus).collect(Collectors.toList())));
                }
                return NOptional.of(message);
            }
        }
        return NOptional.ofNamedEmpty("subscriber message not found for " + subscriberId + " and message " + messageId);
    }

    /**
     * A message already marked CONSUMED is returned as it is, without touching any claim.
     */
    public synchronized NOptional<AppBrokerMessage> rollback(String subscriberId, String messageId) {
        AppBrokerMessage message = messages.get(messageId);
        if (message != null) {
            if (message.getStatus() == AppBrokerMessageStatus.CONSUMED) {
                return NOptional.of(message);
            }
            AppBrokerSubscriberMessageId key = new AppBrokerSubscriberMessageId(message.getId(), subscriberId);
            AppBrokerSubscriberMessage subscriberMessage = subscribersMessagesBySM.get(key);
            if (subscriberMessage != null) {
                // Both indexes must lose the claim; the list entry is matched by claim id rather
                // than by object.
                subscribersMessagesBySM.remove(key);
                List<AppBrokerSubscriberMessage> appBrokerSubscriberMessages = subscribersMessagesByM.get(message.getId());
                appBrokerSubscriberMessages.removeIf(x -> x.getId().equals(subscriberMessage.getId()));
                message.setStatus(AppBrokerUtil.computeAppBrokerMessageStatus(appBrokerSubscriberMessages.stream()
                        .map(AppBrokerSubscriberMessage::getStatus).collect(Collectors.toList())));
                // Lowering the count frees a slot. With a limit of 2 and two claims, rolling one
                // back leaves a count of 1, so a new subscriber, or the same one again, can read.
                message.setActualRecipients(appBrokerSubscriberMessages.size());
                return NOptional.of(message);
            }
        }
        return NOptional.ofNamedEmpty("subscriber message not found for " + subscriberId + " and message " + messageId);
    }

    /**
     * Removes the message's claims from both indexes before the message itself; an unknown id
     * changes nothing. commit calls this while already holding the lock, which Java monitors
     * allow.
     */
    public synchronized void dropMessage(String messageId) {
        List<AppBrokerSubscriberMessage> allSubs = subscribersMessagesByM.remove(messageId);
        if (allSubs != null) {
            for (AppBrokerSubscriberMessage allSub : allSubs) {
                AppBrokerSubscriberMessageId key = new AppBrokerSubscriberMessageId(messageId, allSub.getSubscriberId());
                subscribersMessagesBySM.remove(key);
            }
        }
        messages.remove(messageId);
    }

    /**
     * Returns the oldest message without removing it or creating a claim; an empty queue gives a
     * named empty result.
     */
    public synchronized NOptional<AppBrokerMessage> peek() {
        for (Iterator<AppBrokerMessage> iterator = messages.values().iterator(); iterator.hasNext(); ) {
            AppBrokerMessage message = iterator.next();
            return NOptional.of(message);
        }
        return NOptional.ofNamedEmpty("message in queue " + queueId);
    }

    /**
     * A copy of the messages in push order.
     */
    public synchronized List<AppBrokerMessage> messages() {
        return new ArrayList<>(messages.values());
    }

    public synchronized NOptional<AppBrokerMessage> getMessage(String messageId) {
        return NOptional.ofNamed(messages.get(messageId), messageId);
    }

    /**
     * Returns the message only when a new claim is created; every refusal comes back as a named
     * empty result.
     */
    public synchronized NOptional<AppBrokerMessage> read(String messageId, String subscriberId) {
        AppBrokerMessage message = messages.get(messageId);
        if (message != null) {
            //here reading states are considered valid for all states other than consumed;
            switch (message.getStatus()) {
                case CONSUMED: {
                    return NOptional.ofNamedEmpty("message (consumed) in queue " + queueId);
                }
            }
            AppBrokerSubscriberMessageId key = new AppBrokerSubscriberMessageId(message.getId(), subscriberId);
            AppBrokerSubscriberMessage subscriberMessage = subscribersMessagesBySM.get(key);
            // A subscriber that already holds a claim is refused at the end of this method, so it
            // cannot claim the same message twice until it rolls back.
            if (subscriberMessage == null) {
                int maxRecipients = message.getMaxRecipients();
                int actualRecipients = message.getActualRecipients();
                // Both READING and READ claims count toward the limit. With a limit of 3 and 3
                // claims, a fourth subscriber is refused; a limit of 0 or less never refuses.
                if (maxRecipients > 0 && actualRecipients >= maxRecipients) {
                    return NOptional.ofNamedEmpty("message in queue " + queueId);
                }
                subscriberMessage = new AppBrokerSubscriberMessage();
                subscriberMessage.setId(UUID.randomUUID().toString());
                subscriberMessage.setMessageId(message.getId());
                subscriberMessage.setSubscriberId(subscriberId);
                subscriberMessage.setStatus(AppBrokerSubscriberMessageStatus.READING);
                subscribersMessagesBySM.put(key, subscriberMessage);
                List<AppBrokerSubscriberMessage> appBrokerSubscriberMessages = subscribersMessagesByM.computeIfAbsent(message.getId(), e -> new ArrayList<AppBrokerSubscriberMessage>());
                appBrokerSubscriberMessages.add(subscriberMessage);
                // The count is taken from the list size rather than incremented, so it stays equal
                // to the number of claims held.
                message.setActualRecipients(appBrokerSubscriberMessages.size());
                AppBrokerMessageStatus oldStatus = AppBrokerUtil.computeAppBrokerMessageStatus(appBrokerSubscriberMessages.stream()
                        .map(AppBrokerSubscriberMessage::getStatus).collect(Collectors.toList()));
                message.setStatus(oldStatus);
                return NOptional.of(message);
            }
            return NOptional.ofNamedEmpty("message (max read) in queue " + queueId);
        }
        return NOptional.ofNamedEmpty("message in queue " + queueId);
    }

    /**
     * Pushing an existing id keeps that message's claims and counts under the replaced message.
     */
    public synchronized void push(AppBrokerMessage message) {
        messages.put(message.getId(), message);
    }
}
