/*
 * Holds one channel id string, with Lombok accessors and equality.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

@Data
public class ChannelIdRequest {
    private String channelId;
}
