/*
 * Group change request. open is a boxed Boolean, so it can be null as well as true or false.
 */
package net.obnevex.protos.messages.infra.model;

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
