/*
 * Holds the audit trail of a record: when it was created, last modified and deleted, the user
 * reference for each, and a deleted flag. Lombok supplies the getters, equals, hashCode and both
 * generated constructors. It also supplies the setters this class does not write itself. The
 * hand-written setters for the creation and modification fields return this, so they can be
 * chained. The copy constructor shares the source's user references, while clone and copy give
 * each non-null user reference its own copy() so the two objects do not share them.
 */
package net.obnevex.protos.core.infra.model.trace;

import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@AllArgsConstructor
@NoArgsConstructor
@TypeScriptModel("Core")
public class AppTraceInfo implements Cloneable {

    private Instant creationDate;
    private Instant modificationDate;
    private AppUserRef creationUser;
    private AppUserRef modificationUser;
    private boolean deleted;
    private Instant deletedDate;
    private AppUserRef deletionUser;

    /**
     * Copies every field by reference, so the user objects stay shared with the source; a null
     * source leaves all dates and users null and deleted false.
     */
    public AppTraceInfo(AppTraceInfo o) {
        if (o != null) {
            this.creationDate = o.creationDate;
            this.modificationDate = o.modificationDate;
            this.creationUser = o.creationUser;
            this.modificationUser = o.modificationUser;
            this.deleted = o.deleted;
            this.deletedDate = o.deletedDate;
            this.deletionUser = o.deletionUser;
        }
    }

    public AppTraceInfo setCreationDate(Instant creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    public AppTraceInfo setModificationDate(Instant modificationDate) {
        this.modificationDate = modificationDate;
        return this;
    }

    public AppTraceInfo setCreationUser(AppUserRef creationUser) {
        this.creationUser = creationUser;
        return this;
    }

    public AppTraceInfo setModificationUser(AppUserRef modificationUser) {
        this.modificationUser = modificationUser;
        return this;
    }

    public AppTraceInfo copy(){
        return clone();
    }

    @Override
    public AppTraceInfo clone() {
        try {
            // The shallow clone is enough for the Instant fields, since Instant is immutable; only
            // the user references need copying below.
            AppTraceInfo e = (AppTraceInfo) super.clone();
            if (creationUser != null) {
                e.creationUser = creationUser.copy();
            }
            if (modificationUser != null) {
                e.modificationUser = modificationUser.copy();
            }
            if (deletionUser != null) {
                e.deletionUser = deletionUser.copy();
            }
            return e;
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable; it is wrapped because the override
            // declares no checked exception.
            throw new RuntimeException(e);
        }
    }
}
