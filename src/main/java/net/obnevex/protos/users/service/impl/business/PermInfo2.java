/*
 * Mutable holder for one permission entry: its permission name, module, mode and type, plus
 * tenant, bean name and a removal flag. It can be built from raw values or copied from a PermInfo,
 * and a getter exposes each field.
 */
package net.obnevex.protos.users.service.impl.business;

import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.security.PermInfo;

public class PermInfo2 {
    /**
     * Neither constructor sets tenant, beanName or remove, so they stay null and false until
     * assigned through these public fields.
     */
    public String tenant;
    public String beanName;
    public String permission;
    public String module;
    public AppUserPermissionMode permissionMode;
    public AppUserPermissionType permissionType;
    public boolean remove;

    public PermInfo2(String permission, String module, AppUserPermissionMode permissionMode, AppUserPermissionType permissionType) {
        this.permission = permission;
        this.module = module;
        this.permissionMode = permissionMode;
        this.permissionType = permissionType;
    }

    /**
     * Copies only the four permission fields from pi, and the other fields keep their defaults.
     */
    public PermInfo2(PermInfo pi) {
        this.permission = pi.permission;
        this.module = pi.module;
        this.permissionMode = pi.permissionMode;
        this.permissionType = pi.permissionType;
    }

    public String getTenant() {
        return tenant;
    }

    public String getBeanName() {
        return beanName;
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

    /**
     * The flag is false unless it is set directly, because no constructor or setter changes it.
     */
    public boolean isRemove() {
        return remove;
    }
}
