/*
 * Holds one template message as a mutable bean with the same shape as AppContent. Sender,
 * recipients, reply address, cc and bcc here are AppRecipient values, each a kind plus a string,
 * instead of AppContentContact objects. Every setter returns the same instance for chaining, and
 * Lombok supplies the accessors not written out. No setter checks its input, and priority is 0
 * until set.
 */
package net.obnevex.protos.extensions.share.infra;

import java.util.Date;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.obnevex.nuts.io.NInputContentProvider;

/**
 * template message
 */
@Getter

@Setter
@Accessors(chain = true)
public class AppContentTemplate {
    private String mediumType;
    private String mediumName;
    private Map<String,String> customMediumConfig;
    private AppRecipient from;
    /**
     * Each entry names its own recipient kind, so one array can mix emails, user ids and group
     * names.
     */
    private AppRecipient[] to;
    private AppRecipient replyTo;
    private AppRecipient[] cc;
    private AppRecipient[] bcc;
    private Date sentDate;
    private String subject;
    private String transactionId;
    private AppContentAction action;
    private AppContentFlag[] flags;
    private NInputContentProvider[] body;
    private NInputContentProvider[] attachments;
    /**
     * Optional data set supplied as a content provider, separate from body and attachments.
     */
    private NInputContentProvider iteratorDataSet;
    private int priority;
    public Map<String, String> getCustomMediumConfig() {
        return customMediumConfig;
    }

    public AppContentTemplate setCustomMediumConfig(Map<String, String> customMediumConfig) {
        this.customMediumConfig = customMediumConfig;
        return this;
    }

    public AppContentTemplate setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public AppContentTemplate setMediumType(String mediumType) {
        this.mediumType = mediumType;
        return this;
    }

    public AppContentTemplate setMediumName(String mediumName) {
        this.mediumName = mediumName;
        return this;
    }

    public AppContentTemplate setFrom(AppRecipient from) {
        this.from = from;
        return this;
    }

    /**
     * Varargs: setTo(r1, r2) stores a fresh two-element array, setTo(array) keeps that exact
     * array, and setTo() stores an empty array rather than null.
     */
    public AppContentTemplate setTo(AppRecipient... to) {
        this.to = to;
        return this;
    }

    public AppContentTemplate setReplyTo(AppRecipient replyTo) {
        this.replyTo = replyTo;
        return this;
    }

    public AppContentTemplate setCc(AppRecipient... cc) {
        this.cc = cc;
        return this;
    }

    public AppContentTemplate setBcc(AppRecipient... bcc) {
        this.bcc = bcc;
        return this;
    }

    public AppContentTemplate setSentDate(Date sentDate) {
        this.sentDate = sentDate;
        return this;
    }

    public AppContentTemplate setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    /**
     * Same varargs rule as setTo: an array passed in is kept, not copied.
     */
    public AppContentTemplate setBody(NInputContentProvider... body) {
        this.body = body;
        return this;
    }

    /**
     * Plain array parameter, not varargs; null is stored as given.
     */
    public AppContentTemplate setAttachments(NInputContentProvider[] attachments) {
        this.attachments = attachments;
        return this;
    }

    public NInputContentProvider getIteratorDataSet() {
        return iteratorDataSet;
    }

    public AppContentTemplate setIteratorDataSet(NInputContentProvider iteratorDataSet) {
        this.iteratorDataSet = iteratorDataSet;
        return this;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public AppContentTemplate setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public AppContentAction getAction() {
        return action;
    }

    public AppContentTemplate setAction(AppContentAction action) {
        this.action = action;
        return this;
    }

    public AppContentFlag[] getFlags() {
        return flags;
    }

    public AppContentTemplate setFlags(AppContentFlag[] flags) {
        this.flags = flags;
        return this;
    }
}
