/*
 * Lombok @Data request pairing a source channel id with a user string.
 */
package net.obnevex.protos.messages.infra.model;

import lombok.Data;

@Data
public class RemoveUserRequest {
    private String sourceChannelId;
    private String userToRemove;
}
