/*
 * Lombok @Data bean holding the source channel and the user to remove as plain strings.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

@Data
public class RemoveUserRequest {
    private String sourceChannelId;
    private String userToRemove;
}
