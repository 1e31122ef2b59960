/*
 * Records a deletion: a flag, the instant it was set and the user who set it, with Lombok
 * accessors. clone() duplicates the referenced AppUserRef through its own copy() so the clone
 * shares no user object with the original, while the Instant is immutable and can be shared.
 * clone() is public here, so callers may use it or copy() interchangeably.
 */
package net.obnevex.protos.core.infra.model.info;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppIndexedField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Data
public class AppDeletedInfo implements Cloneable {
    @AppIndexedField
    private boolean deleted;
    private Instant deletedDate;
    private AppUserRef deletedUser;

    public AppDeletedInfo copy() {
        return clone();
    }

    @Override
    public AppDeletedInfo clone() {
        try {
            AppDeletedInfo e = (AppDeletedInfo) super.clone();
            // A null user is left null; only a present user is copied.
            if (e.deletedUser != null) {
                e.deletedUser = e.deletedUser.copy();
            }
            return e;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

}
