/*
 * Value key pairing a message id with a subscriber id, with equals and hashCode over both fields.
 * Either field may be null.
 */
package net.obnevex.protos.extensions.broker.infra;

import java.util.Objects;

public class AppBrokerSubscriberMessageId {

    private final String messageId;
    private final String subscriberId;

    public AppBrokerSubscriberMessageId(String messageId, String subscriberId) {
        this.messageId = messageId;
        this.subscriberId = subscriberId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    /**
     * The getClass comparison makes an instance of a subclass never equal to an instance of this
     * class, even when both ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppBrokerSubscriberMessageId that = (AppBrokerSubscriberMessageId) o;
        return Objects.equals(messageId, that.messageId) && Objects.equals(subscriberId, that.subscriberId);
    }

    /**
     * Hashes the same two fields equals compares, so equal keys land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(messageId, subscriberId);
    }
}
