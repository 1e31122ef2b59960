/*
 * Holds one SMS recipient number and its text, as passed to SmsProvider.sendSms. The setters
 * return this, so calls can be chained.
 */
package net.obnevex.protos.drivers.sms.service.impl;

public class SmsMessage {

    private String to;
    private String text;

    public SmsMessage() {
    }

    public SmsMessage(String to, String text) {
        this.to = to;
        this.text = text;
    }

    public String getTo() {
        return to;
    }

    public SmsMessage setTo(String to) {
        this.to = to;
        return this;
    }

    public String getText() {
        return text;
    }

    public SmsMessage setText(String text) {
        this.text = text;
        return this;
    }
}
