/*
 * Lombok @Data bean of message ids plus reaction fields; the boxed Booleans let seen and delivered
 * be left null.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

@Data
public class MxMessageToggleReactionRequest {
    private String[] messages;
    private Boolean seen;
    private Boolean delivered;
    private String reactionId;
    private String reactionValue;
}
