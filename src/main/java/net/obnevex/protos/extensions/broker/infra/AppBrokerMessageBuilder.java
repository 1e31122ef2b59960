/*
 * Mutable builder that mirrors every AppBrokerMessage field except id and converts between that
 * message, JSON payloads and a flat map. copyFrom reads a message or another builder field by
 * field, and toBrokerMessage or build writes the fields into a new message. setJsonContent and
 * getJsonContent encode and decode the payload as JSON text under the "application/json" content
 * type. toMap and toJson give a loggable view in which a JSON payload is expanded into a tree.
 */
package net.obnevex.protos.extensions.broker.infra;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import net.obnevex.protos.core.infra.util.JsonUtils;

public class AppBrokerMessageBuilder {

    private Instant date;
    private String messageType;
    private String fromTenant;
    private String fromModule;
    private String fromNode;
    private String queue;
    private String toTenant;
    private String toModule;
    private String contentType;
    private byte[] content;
    private int maxRecipients;
    private int actualRecipients;
    private AppBrokerMessageStatus status;

    public int getMaxRecipients() {
        return maxRecipients;
    }

    public AppBrokerMessageBuilder setMaxRecipients(int maxRecipients) {
        this.maxRecipients = maxRecipients;
        return this;
    }

    public int getActualRecipients() {
        return actualRecipients;
    }

    public AppBrokerMessageBuilder setActualRecipients(int actualRecipients) {
        this.actualRecipients = actualRecipients;
        return this;
    }

    public AppBrokerMessageStatus getStatus() {
        return status;
    }

    public AppBrokerMessageBuilder setStatus(AppBrokerMessageStatus status) {
        this.status = status;
        return this;
    }

    public String getMessageType() {
        return messageType;
    }

    public AppBrokerMessageBuilder setMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public Instant getDate() {
        return date;
    }

    public AppBrokerMessageBuilder setDate(Instant date) {
        this.date = date;
        return this;
    }

    public String getQueue() {
        return queue;
    }

    public AppBrokerMessageBuilder setQueue(String queue) {
        this.queue = queue;
        return this;
    }

    public String getFromTenant() {
        return fromTenant;
    }

    public String getFromModule() {
        return fromModule;
    }

    public AppBrokerMessageBuilder setFromModule(String fromModule) {
        this.fromModule = fromModule;
        return this;
    }

    public String getToModule() {
        return toModule;
    }

    public AppBrokerMessageBuilder setToModule(String toModule) {
        this.toModule = toModule;
        return this;
    }

    public AppBrokerMessageBuilder setFromTenant(String fromTenant) {
        this.fromTenant = fromTenant;
        return this;
    }

    public String getFromNode() {
        return fromNode;
    }

    public AppBrokerMessageBuilder setFromNode(String fromNode) {
        this.fromNode = fromNode;
        return this;
    }

    public String getToTenant() {
        return toTenant;
    }

    public AppBrokerMessageBuilder setToTenant(String toTenant) {
        this.toTenant = toTenant;
        return this;
    }

    public byte[] getContent() {
        return content;
    }

    public AppBrokerMessageBuilder setContent(byte[] content) {
        this.content = content;
        return this;
    }

    /**
     * True whenever content is null, whatever contentType holds.
     */
    public boolean isNullValue() {
        return content == null;
    }

    /**
     * A null argument clears both contentType and content, so isNullValue becomes true. Any other
     * value is turned into a JsonNode and written out as compact JSON text.
     */
    public AppBrokerMessageBuilder setJsonContent(Object o) {
        if (o == null) {
            this.contentType = null;
            this.content = null;
        } else {
            this.contentType = "application/json";
            final ObjectMapper om = JsonUtils.newObjectMapper();
            JsonNode tt = om.valueToTree(o);
            // getBytes and the new String calls in getJsonContent and toMap both use the platform
            // default charset, so they read back what this line writes when they run on the same
            // JVM.
            this.content = tt.toString().getBytes();
        }
        return this;
    }

    public String getContentType() {
        return contentType;
    }

    public AppBrokerMessageBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /**
     * Returns null when content is null, even if contentType is not JSON. Any contentType other
     * than exactly "application/json", null included, throws IllegalArgumentException. Text that
     * does not parse is rethrown wrapped in a RuntimeException.
     */
    public <T> T getJsonContent(Class<T> type) {
        if (this.content == null) {
            return null;
        }
        if ("application/json".equals(contentType)) {
            ObjectMapper om = JsonUtils.newObjectMapper();
            JsonNode tt = null;
            try {
                tt = om.readTree(new String(content));
            } catch (JsonProcessingException e) {
                throw new RuntimeException(e);
            }
            return om.convertValue(tt, type);
        } else {
            throw new IllegalArgumentException("unsupported content-type " + contentType);
        }
    }

    /**
     * A null message gives a builder with every field unset.
     */
    public static AppBrokerMessageBuilder of(AppBrokerMessage other) {
        return new AppBrokerMessageBuilder().copyFrom(other);
    }

    /**
     * A null argument changes nothing. The content array is shared rather than copied, and there
     * is no id to carry over.
     */
    public AppBrokerMessageBuilder copyFrom(AppBrokerMessage other) {
        if (other != null) {
            setDate(other.getDate());
            setMessageType(other.getMessageType());
            setFromTenant(other.getFromTenant());
            setFromModule(other.getFromModule());
            setFromNode(other.getFromNode());
            setToTenant(other.getToTenant());
            setToModule(other.getToModule());
            setContentType(other.getContentType());
            setContent(other.getContent());
            setQueue(other.getQueue());
            setMaxRecipients(other.getMaxRecipients());
            setActualRecipients(other.getActualRecipients());
            setStatus(other.getStatus());
        }
        return this;
    }

    /**
     * Takes the same steps as the AppBrokerMessage overload, reading through the other builder's
     * getters.
     */
    public AppBrokerMessageBuilder copyFrom(AppBrokerMessageBuilder other) {
        if (other != null) {
            setDate(other.getDate());
            setMessageType(other.getMessageType());
            setFromTenant(other.getFromTenant());
            setFromModule(other.getFromModule());
            setFromNode(other.getFromNode());
            setToTenant(other.getToTenant());
            setToModule(other.getToModule());
            setContentType(other.getContentType());
            setContent(other.getContent());
            setQueue(other.getQueue());
            setMaxRecipients(other.getMaxRecipients());
            setActualRecipients(other.getActualRecipients());
            setStatus(other.getStatus());
        }
        return this;
    }

    /**
     * Builds a new message on each call, but every message built shares this builder's content
     * array. The message id stays null.
     */
    public AppBrokerMessage toBrokerMessage() {
        AppBrokerMessage e = new AppBrokerMessage();
        e.setDate(getDate());
        e.setMessageType(getMessageType());
        e.setFromTenant(getFromTenant());
        e.setFromModule(getFromModule());
        e.setFromNode(getFromNode());
        e.setToTenant(getToTenant());
        e.setToModule(getToModule());
        e.setContentType(getContentType());
        e.setContent(getContent());
        e.setQueue(getQueue());
        e.setMaxRecipients(getMaxRecipients());
        e.setActualRecipients(getActualRecipients());
        e.setStatus(getStatus());
        return e;
    }

    /**
     * Serializes toMap rather than the fields directly, so a JSON payload appears as nested JSON
     * under "data" instead of as bytes.
     */
    public String toJson() {
        ObjectMapper om = JsonUtils.newObjectMapper();
        JsonNode tt = om.valueToTree(toMap());
        return tt.toString();
    }

    /**
     * Status is stored as its enum name, and the int counters are stored as boxed values.
     * Everything apart from "data" is put in as read.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> e = new HashMap<String, Object>();
        e.put("date", getDate());
        e.put("messageType", getMessageType());
        e.put("fromTenant", getFromTenant());
        e.put("fromModule", getFromModule());
        e.put("fromNode", getFromNode());
        e.put("toTenant", getToTenant());
        e.put("toModule", getToModule());
        e.put("contentType", getContentType());
        e.put("queue", getQueue());
        e.put("maxRecipients", getMaxRecipients());
        e.put("actualRecipients", getActualRecipients());
        e.put("status", getStatus() == null ? null : getStatus().name());
        byte[] d = getContent();
        // Non-JSON or null content goes under "data" as the raw byte array. For example,
        // contentType "text/plain" keeps the bytes, while "application/json" with content {"a":1}
        // gives a map holding a=1.
        if (d == null || !"application/json".equals(getContentType())) {
            e.put("data", d);
        } else {
            // The RuntimeException thrown inside is caught by the outer catch, so a payload
            // labelled JSON that fails to parse falls back to the raw bytes instead of failing the
            // whole map.
            try {
                ObjectMapper om = JsonUtils.newObjectMapper();
                JsonNode tt = null;
                try {
                    tt = om.readTree(new String(content));
                } catch (JsonProcessingException ex) {
                    throw new RuntimeException(ex);
                }
                e.put("data", om.convertValue(tt, Object.class));
            } catch (Exception ex) {
                e.put("data", d);
            }

        }
        return e;
    }

    /**
     * Same result as toBrokerMessage.
     */
    public AppBrokerMessage build() {
        return toBrokerMessage();
    }
}
