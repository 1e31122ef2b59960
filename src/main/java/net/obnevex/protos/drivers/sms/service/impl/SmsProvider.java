/*
 * Sends one SmsMessage. The implementation is chosen by the mediumProvider config key.
 */
package net.obnevex.protos.drivers.sms.service.impl;

public interface SmsProvider {
    void sendSms(SmsMessage content);

}
