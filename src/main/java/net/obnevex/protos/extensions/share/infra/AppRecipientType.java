/*
 * Recipient kinds, each telling how AppRecipient's value string is read.
 */
package net.obnevex.protos.extensions.share.infra;

public enum AppRecipientType {
    USER_ID,
    USER_NAME,
    USER_GROUP_ID,
    USER_GROUP_NAME,
    EMAIL,
    PHONE_NUMBER
}
