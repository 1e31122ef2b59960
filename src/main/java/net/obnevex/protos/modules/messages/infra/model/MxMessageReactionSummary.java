/*
 * One reaction with the number of users who gave it, plus a copy method.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

/**
 * How many users gave one reaction to a message.
 */
@Data
public class MxMessageReactionSummary implements Cloneable {
    private String id;
    private String value;
    /**
     * A boxed Long, so a count can be null as well as zero.
     */
    private Long count;

    public MxMessageReactionSummary copy() {
        try {
            // Each field is an immutable String or Long, so this shallow clone is already
            // independent of the original.
            return (MxMessageReactionSummary) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
