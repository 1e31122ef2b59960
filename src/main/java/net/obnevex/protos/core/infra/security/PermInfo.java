/*
 * Value holder for a permission name, module, mode and type, with equals and hashCode built on all
 * four fields so instances can act as keys in hash sets and maps. The fields are public and not
 * final, so any caller can assign them after construction.
 */
package net.obnevex.protos.core.infra.security;

import java.util.Objects;

import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;

public class PermInfo {
    /**
     * hashCode depends on these fields, so don't assign them while an instance is stored in a
     * hash-based collection.
     */
    public String permission;
    public String module;
    public AppUserPermissionMode permissionMode;
    public AppUserPermissionType permissionType;

    public PermInfo(String permission, String module, AppUserPermissionMode permissionMode, AppUserPermissionType permissionType) {
        this.permission = permission;
        this.module = module;
        this.permissionMode = permissionMode;
        this.permissionType = permissionType;
    }

    public String getPermission() {
        return permission;
    }

    public String getModule() {
        return module;
    }

    public AppUserPermissionMode getPermissionMode() {
        return permissionMode;
    }

    public AppUserPermissionType getPermissionType() {
        return permissionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals a PermInfo, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;
        PermInfo permInfo = (PermInfo) o;
        // Strings go through Objects.equals, so two null names or modules match; the enums are
        // compared by identity.
        return Objects.equals(permission, permInfo.permission) && Objects.equals(module, permInfo.module) && permissionMode == permInfo.permissionMode && permissionType == permInfo.permissionType;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so an instance with every field null still hashes
        // without error.
        return Objects.hash(permission, module, permissionMode, permissionType);
    }
}
