/*
 * Lombok @Data holder; the boxed Boolean flags can be null, unlike primitive ones.
 */
package net.obnevex.protos.messages.infra.model;

import lombok.Data;

@Data
public class MxMessageToggleReactionRequest {
    private String[] messages;
    private Boolean seen;
    private Boolean delivered;
    private String reactionId;
    private String reactionValue;


}
