/*
 * Defines a stored permission for the Users module, described by a module name, a permission mode
 * and a permission type. The class can turn itself into a reference or a security transfer object.
 * It also supplies its own toString for logging.
 */
package net.obnevex.protos.users.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.entity.AppUserPermissionEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;
import net.obnevex.protos.users.infra.AppUsersModuleId;

/**
 * Lombok supplies accessors. With callSuper, the generated equals and hashCode combine AppEntity's
 * result with module, mode and type, so permissions that differ only in one of these are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = AppUsersModuleId.NAME)
@TypeScriptModel(AppUsersModuleId.NAME)
@UniqueName
public class AppUserPermission extends AppEntity implements AppUserPermissionEntity {
    @UniqueNameParam
    private String module;
    @UniqueNameParam
    private AppUserPermissionMode permissionMode;
    @UniqueNameParam
    private AppUserPermissionType permissionType;

    @Override
    public AppUserPermissionRef toRef() {
        return AppUserPermissionRef.of(this);
    }

    /**
     * Copies every field of this class plus the inherited id, tenant and names, so the DTO mirrors
     * the whole permission.
     */
    public AppUserPermissionDto toDto() {
        AppUserPermissionDto d = new AppUserPermissionDto();
        d.setId(getId());
        d.setTenant(getTenant());
        d.setName(getName());
        d.setLongName(getLongName());
        d.setShortName(getShortName());
        d.setModule(getModule());
        d.setPermissionMode(getPermissionMode());
        d.setPermissionType(getPermissionType());
        return d;
    }

    @Override
    public String toString() {
        return "AppUserPermission(" + getTenant() + ")(" + getName() + "){" +
                "id='" + getId() + '\'' +
                ", module='" + module + '\'' +
                ", module='" + module + '\'' +
                ", permissionMode=" + permissionMode +
                ", permissionType=" + permissionType +
                '}';
    }

}
