/*
 * Describes what a caller wants to receive: a message id, a subscriber id, the message type,
 * sender and target filters, a queue and a timeout. AppBrokerMessageRequestHelper.accept compares
 * only its sender and target fields against an AppBrokerMessage.
 */
package net.obnevex.protos.extensions.broker.infra;

/**
 * accept reads only toTenant, toModule, fromNode, fromTenant and fromModule. messageId,
 * toSubscriberId, messageType, queue and timeout are only stored here.
 */
public class AppBrokerMessageRequest {
    private String messageId;
    private String toSubscriberId;
    private String messageType;

    private String fromTenant;
    private String fromModule;
    private String fromNode;

    private String queue;

    private String toTenant;
    private String toModule;
    /**
     * Stored and returned as given. Nothing here reads it or applies a unit to it.
     */
    private long timeout;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getToSubscriberId() {
        return toSubscriberId;
    }

    public void setToSubscriberId(String toSubscriberId) {
        this.toSubscriberId = toSubscriberId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getFromTenant() {
        return fromTenant;
    }

    public void setFromTenant(String fromTenant) {
        this.fromTenant = fromTenant;
    }

    public String getFromModule() {
        return fromModule;
    }

    public void setFromModule(String fromModule) {
        this.fromModule = fromModule;
    }

    public String getFromNode() {
        return fromNode;
    }

    public void setFromNode(String fromNode) {
        this.fromNode = fromNode;
    }

    public String getQueue() {
        return queue;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }

    public String getToTenant() {
        return toTenant;
    }

    public void setToTenant(String toTenant) {
        this.toTenant = toTenant;
    }

    public String getToModule() {
        return toModule;
    }

    public void setToModule(String toModule) {
        this.toModule = toModule;
    }
}
