/*
 * Request holding a channel id, observations text, arrays of added and removed users, a nullable
 * open flag and a MessageChannelAction.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

@Data
public class MxMessageGroupRequest {
    private String channelId;
    private String observations;
    private String[] addedUsers;
    private String[] removedUsers;
    private Boolean open;
    private MessageChannelAction action;
}
