/*
 * Records one user's seen and delivered flags with their times, plus reactions; clone and copy
 * produce a copy whose user and reactions are copied rather than shared with the original.
 */
package net.obnevex.protos.modules.messages.infra.model;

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
    /**
     * Delegates to clone, so both methods give the same kind of copy.
     */
    public MxMessageInteraction copy() {
        return this.clone();
    }

    @Override
    public MxMessageInteraction clone() {
        MxMessageInteraction e = null;
        try {
            // super.clone copies the fields shallowly and is fine for Instants, which are
            // immutable, but user and each reaction are replaced below by their copy() results,
            // and a null stays null.
            e = (MxMessageInteraction) super.clone();
            e.user = this.user==null?null:this.user.copy();
            e.reactions = this.reactions==null?null:Arrays.stream(this.reactions).map(MxMessageReaction::copy)
                    .toArray(MxMessageReaction[]::new);
            return e;
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
