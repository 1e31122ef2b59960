/*
 * Defines a stored user group that links owners, base groups and permissions by reference and
 * carries calculated effective sets. Identity, equality and toString are written by hand, and
 * toDto copies the group into a security transfer object. That copy is detached from the entity's
 * collections.
 */
package net.obnevex.protos.users.infra.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.infra.common.entity.AppUserGroupEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.security.AppUserGroupDto;
import net.obnevex.protos.users.infra.AppUsersModuleId;

/**
 * Lombok generates accessors here but skips equals, hashCode and toString, because the class
 * declares its own.
 */
@Data
@AppPersistentEntity(module = AppUsersModuleId.NAME)
@UIPath("/Contact")
@TypeScriptModel(AppUsersModuleId.NAME)
@UniqueName
public class AppUserGroup extends AppEntity implements AppUserGroupEntity {
    @Summary
    private List<AppUserRef> owners;
    private Set<AppUserGroupRef> baseGroups;
    private Set<AppUserPermissionRef> permissions;
    private @PhotoRef
    String photo;
    private String customKey;
    private @CalculatedField
    Set<AppUserGroupRef> effectiveGroups;
    private @CalculatedField
    Set<AppUserPermissionRef> effectivePermissions;
    private boolean shareFolder;
    private boolean composer;
    private boolean enabled;

    @Override
    public String toString() {
        return String.valueOf(getName());
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on the id alone, so two instances with the same id are equal even if
        // their names or permissions differ. When both ids are null, the groups also compare
        // equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppUserGroup that = (AppUserGroup) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, which keeps hashing consistent with equality.
        return Objects.hashCode(getId());
    }

    @Override
    public AppUserGroupRef toRef() {
        return AppUserGroupRef.of(this);
    }

    /**
     * The transfer object carries the id, tenant, names, enabled flag, owners, base groups and
     * permissions. The calculated effective sets, photo, custom key and the share and composer
     * flags are not copied.
     */
    public AppUserGroupDto toDto() {
        AppUserGroupDto d = new AppUserGroupDto();
        d.setId(getId());
        // Each collection is copied into a new set or list and a null becomes an empty one. As a
        // result, the DTO never holds null collections, and later edits to it do not reach the
        // entity.
        d.setBaseGroups(getBaseGroups() == null ? new HashSet<>() : new HashSet<>(getBaseGroups()));
        d.setPermissions(getPermissions() == null ? new HashSet<>() : new HashSet<>(getPermissions()));
        d.setOwners(getOwners() == null ? new ArrayList<>() : new ArrayList<>(getOwners()));
        d.setEnabled(isEnabled());
        d.setLongName(getLongName());
        d.setShortName(getShortName());
        d.setTenant(getTenant());
        d.setName(getName());
        return d;

    }
}
