package net.obnevex.protos.modules.messages.infra.model;

import java.time.Instant;

import lombok.Data;

/**
 * One reaction of one user to a message: the reaction's id, its shown value and when it was given.
 */
@Data
public class MxMessageReaction implements Cloneable {
    private String id;
    private String value;
    private Instant date;

    public MxMessageReaction copy() {
        try {
            return (MxMessageReaction) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
