/*
 * Lombok @Data bean pairing a source channel id with an AppUserRef.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

@Data
public class RemoveUserMessage {
    private String sourceChannelId;
    private AppUserRef user;


}
