/*
 * Mutable data holder for one broker message: who sent it (tenant, module, node), where it goes
 * (queue, tenant, module), its payload bytes with a content type, recipient counters and a
 * lifecycle status. AppBrokerMessageBuilder fills it through the chaining setters and reads it
 * back through the getters. The id, recipient and status setters return void, while the routing
 * and payload setters return this so calls can be chained.
 */
package net.obnevex.protos.extensions.broker.infra;

import java.time.Instant;

public class AppBrokerMessage {

    /**
     * Same literal as AppBrokerUtils.DEFAULT_QUEUE, which queueName falls back to when a queue
     * name is blank.
     */
    public static final String DEFAULT_QUEUE = "default";
    /**
     * Only setId writes this. AppBrokerMessageBuilder neither copies nor sets it, so a message
     * made by toBrokerMessage or build has a null id until setId is called.
     */
    private String id;
    private Instant date;
    private String messageType;
    private String fromTenant;
    private String fromModule;
    private String fromNode;
    private String queue;
    private String toTenant;
    private String toModule;
    private String contentType;
    /**
     * Primitive int, so a message that never had this set reports 0 rather than null.
     */
    private int maxRecipients;
    private int actualRecipients;
    private AppBrokerMessageStatus status;
    /**
     * The array reference is stored and returned as is, so the caller and the message share the
     * same bytes.
     */
    private byte[] content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMaxRecipients() {
        return maxRecipients;
    }

    public void setMaxRecipients(int maxRecipients) {
        this.maxRecipients = maxRecipients;
    }

    public int getActualRecipients() {
        return actualRecipients;
    }

    public void setActualRecipients(int actualRecipients) {
        this.actualRecipients = actualRecipients;
    }

    public AppBrokerMessageStatus getStatus() {
        return status;
    }

    public void setStatus(AppBrokerMessageStatus status) {
        this.status = status;
    }

    public Instant getDate() {
        return date;
    }

    public String getQueue() {
        return queue;
    }

    public AppBrokerMessage setQueue(String queue) {
        this.queue = queue;
        return this;
    }

    public AppBrokerMessage setDate(Instant date) {
        this.date = date;
        return this;
    }

    public String getMessageType() {
        return messageType;
    }

    public AppBrokerMessage setMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public String getFromTenant() {
        return fromTenant;
    }

    public AppBrokerMessage setFromTenant(String fromTenant) {
        this.fromTenant = fromTenant;
        return this;
    }

    public String getFromModule() {
        return fromModule;
    }

    public AppBrokerMessage setFromModule(String fromModule) {
        this.fromModule = fromModule;
        return this;
    }

    public String getFromNode() {
        return fromNode;
    }

    public AppBrokerMessage setFromNode(String fromNode) {
        this.fromNode = fromNode;
        return this;
    }

    public String getToTenant() {
        return toTenant;
    }

    public AppBrokerMessage setToTenant(String toTenant) {
        this.toTenant = toTenant;
        return this;
    }

    public String getToModule() {
        return toModule;
    }

    public AppBrokerMessage setToModule(String toModule) {
        this.toModule = toModule;
        return this;
    }

    public String getContentType() {
        return contentType;
    }

    public AppBrokerMessage setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public byte[] getContent() {
        return content;
    }

    public AppBrokerMessage setContent(byte[] content) {
        this.content = content;
        return this;
    }

}
