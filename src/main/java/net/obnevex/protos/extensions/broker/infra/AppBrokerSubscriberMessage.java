/*
 * Mutable bean linking one message id to one subscriber id with a status, exposed only through
 * plain getters and setters with no checks.
 */
package net.obnevex.protos.extensions.broker.infra;

/**
 * One subscriber's claim on one message, keyed by AppBrokerSubscriberMessageId.
 */
public class AppBrokerSubscriberMessage {

    /**
     * Nothing here derives id from messageId and subscriberId; each setter stores its value
     * independently, null included.
     */
    private String id;
    private String messageId;
    private String subscriberId;
    /**
     * Starts null until setStatus is called.
     */
    private AppBrokerSubscriberMessageStatus status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public AppBrokerSubscriberMessageStatus getStatus() {
        return status;
    }

    public void setStatus(AppBrokerSubscriberMessageStatus status) {
        this.status = status;
    }
}
