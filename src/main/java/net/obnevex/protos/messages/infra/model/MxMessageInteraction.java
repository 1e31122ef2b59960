/*
 * Holds a user reference, seen and delivered flags with their instants, and an array of reactions,
 * and can be copied deeply. clone duplicates the user reference and each reaction through their
 * copy methods, while the immutable Instant fields are shared.
 */
package net.obnevex.protos.messages.infra.model;

import java.time.Instant;
import java.util.Arrays;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

@Data
public class MxMessageInteraction implements Cloneable{
    private AppUserRef user;
    private boolean seen;
    private Instant seenOn;
    private boolean delivered;
    private Instant deliveredOn;
    private MxMessageReaction[] reactions;

    public MxMessageInteraction copy() {
        return clone();
    }

    @Override
    public MxMessageInteraction clone() {
        MxMessageInteraction e = null;
        try {
            e = (MxMessageInteraction) super.clone();
            e.user = user == null ? null : user.copy();
            e.reactions = reactions == null ? null : Arrays.stream(reactions).map(MxMessageReaction::copy).toArray(MxMessageReaction[]::new);
            return e;
        } catch (CloneNotSupportedException ex) {
            // Cannot be thrown because the class implements Cloneable. It is wrapped as unchecked
            // so that clone declares no checked exception.
            throw new RuntimeException(ex);
        }
    }
}
