/*
 * Enum of three constants: ADD, REMOVE and ALL.
 */
package net.obnevex.protos.modules.messages.infra.model;

public enum MessageChannelUserAction {
    ADD,
    REMOVE,
    ALL
}
