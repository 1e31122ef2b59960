/*
 * A named permission, such as read, write or delete, granted to a set of users, a set of groups,
 * or everyone through the all flag. The factories fix the name and the all flag, and the
 * four-argument constructor replaces null sets with empty insertion-ordered sets. Lombok's
 * generated setters can still store null, which is why isEmpty and isBlank check for it.
 */
package net.obnevex.protos.core.infra.model.security;

import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppIndexedField;
import net.obnevex.protos.core.infra.decorator.TypeProfileExpr;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@NoArgsConstructor
@TypeScriptModel("Core")
public class AppPermissionInfo implements Cloneable {
    public static final String READ = "read";
    public static final String WRITE = "write";
    public static final String DELETE = "delete";
    private String name;
    @TypeProfileExpr
    @AppIndexedField
    private Set<AppUserRef> users = new LinkedHashSet<>();
    private Set<AppUserGroupRef> groups = new LinkedHashSet<>();
    /**
     * True grants everyone; false and null both grant no one extra, and differ only in isBlank.
     */
    private Boolean all;

    public static AppPermissionInfo ofReadForAll() {
        return new AppPermissionInfo(
                AppPermissionInfo.READ, null, null, true
        );
    }

    public static AppPermissionInfo ofWriteForAll() {
        return new AppPermissionInfo(
                AppPermissionInfo.WRITE, null, null, true
        );
    }

    public static AppPermissionInfo ofRead() {
        return new AppPermissionInfo(
                AppPermissionInfo.READ, null, null, false
        );
    }

    public static AppPermissionInfo ofDelete() {
        return new AppPermissionInfo(
                AppPermissionInfo.DELETE, null, null, false
        );
    }

    public static AppPermissionInfo ofWrite() {
        return new AppPermissionInfo(
                AppPermissionInfo.WRITE, null, null, false
        );
    }

    /**
     * The given sets are stored as they are, not copied, so later changes to them show in the
     * permission.
     */
    public static AppPermissionInfo ofRead(Set<AppUserRef> users, Set<AppUserGroupRef> groups) {
        return new AppPermissionInfo(
                AppPermissionInfo.READ, users, groups, false
        );
    }

    public static AppPermissionInfo ofWrite(Set<AppUserRef> users, Set<AppUserGroupRef> groups) {
        return new AppPermissionInfo(
                AppPermissionInfo.WRITE, users, groups, false
        );
    }

    /**
     * Adds other's elements into this object's own fresh sets, so the two do not share sets; a
     * null other gives an unnamed permission with empty sets.
     */
    public AppPermissionInfo(AppPermissionInfo other) {
        if (other != null) {
            this.name = other.name;
            this.users.addAll(other.users);
            this.groups.addAll(other.groups);
            this.all = other.all;
        }
    }

    public AppPermissionInfo(String name) {
        this.name = name;
    }

    public AppPermissionInfo(String name, Set<AppUserRef> users, Set<AppUserGroupRef> groups, Boolean all) {
        this.name = name;
        this.users = users == null ? new LinkedHashSet<>() : users;
        this.groups = groups == null ? new LinkedHashSet<>() : groups;
        this.all = all;
    }

    /**
     * True when the permission grants nobody: no users, no groups and all not true; ofRead() is
     * empty, ofReadForAll() is not.
     */
    public boolean isEmpty() {
        if (users != null && users.size() > 0) {
            return false;
        }
        if (groups != null && groups.size() > 0) {
            return false;
        }
        if (all != null && all) {
            return false;
        }
        return true;
    }

    public boolean isBlank() {
        if (users != null && users.size() > 0) {
            return false;
        }
        if (groups != null && groups.size() > 0) {
            return false;
        }
        // Also requires all to be null, so ofRead() with all false is empty but not blank, while
        // new AppPermissionInfo("x") is both.
        return all == null;
    }

    @Override
    public AppPermissionInfo clone() {
        AppPermissionInfo cloned = null;
        try {
            cloned = (AppPermissionInfo) super.clone();
            // The sets are copied so the clone can change them without touching the original, but
            // the user and group references inside are shared.
            cloned.users = cloned.users == null ? null : new LinkedHashSet<>(cloned.users);
            cloned.groups = cloned.groups == null ? null : new LinkedHashSet<>(cloned.groups);
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }


}
