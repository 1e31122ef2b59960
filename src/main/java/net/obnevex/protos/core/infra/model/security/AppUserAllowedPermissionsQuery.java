/*
 * Query holding a permission description together with lists of user groups and users. Lombok
 * @Data supplies the getters, equals, hashCode and toString; because setters with these names are
 * written by hand, Lombok generates none, and these return this so a query can be built by
 * chaining.
 */
package net.obnevex.protos.core.infra.model.security;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Data
public class AppUserAllowedPermissionsQuery implements Cloneable{
    private AppPermissionInfo permissionInfo;
    private List<AppUserGroupRef> userGroups;
    private List<AppUserRef> users;

    public AppUserAllowedPermissionsQuery() {
    }

    public AppUserAllowedPermissionsQuery setPermissionInfo(AppPermissionInfo permissionInfo) {
        this.permissionInfo = permissionInfo;
        return this;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through in
     * the query.
     */
    public AppUserAllowedPermissionsQuery setUserGroups(List<AppUserGroupRef> userGroups) {
        this.userGroups = userGroups;
        return this;
    }

    /**
     * Same as above: the users list is kept by reference.
     */
    public AppUserAllowedPermissionsQuery setUsers(List<AppUserRef> users) {
        this.users = users;
        return this;
    }
}
