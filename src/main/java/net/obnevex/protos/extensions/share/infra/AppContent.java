/*
 * Holds one sent message as a mutable bean. It carries the medium type and name with optional
 * per-medium settings, and a sender, recipients and reply address as AppContentContact values. It
 * also holds flags, a subject, a transaction id, body and attachment content providers, an
 * optional data set provider, an action and a priority. Every setter returns the same instance, so
 * a message can be filled in one chained expression, and Lombok supplies the accessors not written
 * out. Setters only assign, so every field but priority may be null.
 */
package net.obnevex.protos.extensions.share.infra;

import java.util.Date;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.obnevex.nuts.io.NInputContentProvider;

/**
 * sent message
 */
@Getter

@Setter
@Accessors(chain = true)
public class AppContent {
    private String mediumType;
    private String mediumName;
    /**
     * Optional settings for the chosen medium, kept by reference; null when never set.
     */
    private Map<String,String> customMediumConfig;
    private AppContentContact from;
    private AppContentContact[] to;
    private AppContentContact replyTo;
    private AppContentContact[] cc;
    private AppContentContact[] bcc;
    private AppContentFlag[] flags;
    private Date sentDate;
    private String subject;
    private String transactionId;
    /**
     * Body parts as content providers; kept apart from attachments.
     */
    private NInputContentProvider[] body;
    private NInputContentProvider[] attachments;
    private NInputContentProvider iteratorDataSet;
    private AppContentAction action;
    /**
     * Stays 0 until setPriority is called.
     */
    private int priority;
    public Map<String, String> getCustomMediumConfig() {
        return customMediumConfig;
    }

    public AppContent setCustomMediumConfig(Map<String, String> customMediumConfig) {
        this.customMediumConfig = customMediumConfig;
        return this;
    }

    public AppContent setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public AppContent setMediumType(String mediumType) {
        this.mediumType = mediumType;
        return this;
    }

    public AppContent setMediumName(String mediumName) {
        this.mediumName = mediumName;
        return this;
    }

    public AppContent setFrom(AppContentContact from) {
        this.from = from;
        return this;
    }

    /**
     * Varargs: setTo(a, b) stores a new two-element array, setTo(arr) stores arr itself so later
     * changes to arr show through, and setTo() stores an empty array rather than null.
     */
    public AppContent setTo(AppContentContact... to) {
        this.to = to;
        return this;
    }

    public AppContent setReplyTo(AppContentContact replyTo) {
        this.replyTo = replyTo;
        return this;
    }

    public AppContent setCc(AppContentContact... cc) {
        this.cc = cc;
        return this;
    }

    public AppContent setBcc(AppContentContact... bcc) {
        this.bcc = bcc;
        return this;
    }

    public AppContent setSentDate(Date sentDate) {
        this.sentDate = sentDate;
        return this;
    }

    public AppContent setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public AppContent setBody(NInputContentProvider... body) {
        this.body = body;
        return this;
    }

    /**
     * Takes a plain array rather than varargs, unlike setBody, so callers build the array
     * themselves.
     */
    public AppContent setAttachments(NInputContentProvider[] attachments) {
        this.attachments = attachments;
        return this;
    }

    public NInputContentProvider getIteratorDataSet() {
        return iteratorDataSet;
    }

    public AppContent setIteratorDataSet(NInputContentProvider iteratorDataSet) {
        this.iteratorDataSet = iteratorDataSet;
        return this;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public AppContent setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public AppContentAction getAction() {
        return action;
    }

    public AppContent setAction(AppContentAction action) {
        this.action = action;
        return this;
    }

    public AppContentFlag[] getFlags() {
        return flags;
    }

    public AppContent setFlags(AppContentFlag[] flags) {
        this.flags = flags;
        return this;
    }
}
