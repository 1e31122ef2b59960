/*
 * Lombok @Data holder pairing a source channel id with a user reference.
 */
package net.obnevex.protos.messages.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

@Data
public class RemoveUserMessage {
    private String sourceChannelId;
    private AppUserRef user;
}
