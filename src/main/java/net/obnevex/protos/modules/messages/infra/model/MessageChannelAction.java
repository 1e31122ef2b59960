/*
 * Three possible channel actions, MOVE, COPY or EMPTY, carried by MxMessageGroupRequest.
 */
package net.obnevex.protos.modules.messages.infra.model;

public enum MessageChannelAction {
    MOVE,
    COPY,
    EMPTY
}
