/*
 * Carries one permission request as four mutable fields: the permission name, its module, a mode
 * and a type. Each field starts null and is read and written only through plain accessors.
 * Lombok's @Data supplies equals and hashCode over all four fields, so two requests with the same
 * values compare equal.
 */
package net.obnevex.protos.core.infra.security;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;

@TypeScriptModel("Core")
@Data
public class AppUserPermissionRequest {
    private String permission;
    private String module;
    private AppUserPermissionMode permissionMode;
    private AppUserPermissionType permissionType;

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

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPermissionMode(AppUserPermissionMode permissionMode) {
        this.permissionMode = permissionMode;
    }

    public void setPermissionType(AppUserPermissionType permissionType) {
        this.permissionType = permissionType;
    }
}
