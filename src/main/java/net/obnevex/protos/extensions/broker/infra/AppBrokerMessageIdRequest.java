package net.obnevex.protos.extensions.broker.infra;

/**
 * Names one message of a queue and the subscriber on whose behalf it is committed or rolled back.
 */
public class AppBrokerMessageIdRequest {
    private String messageId;
    private String subscriberId;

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
}
