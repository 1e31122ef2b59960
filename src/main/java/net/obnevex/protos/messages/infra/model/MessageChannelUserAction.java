/*
 * Three values, ADD, REMOVE and ALL, declared in that ordinal order.
 */
package net.obnevex.protos.messages.infra.model;

public enum MessageChannelUserAction {
    ADD,
    REMOVE,
    ALL
}
