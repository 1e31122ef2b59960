/*
 * Lombok @Data holder of one user's authorization state: the user reference, admin flag,
 * authenticator and directly assigned groups, plus computed effective permissions and groups.
 */
package net.obnevex.protos.core.infra.model.common;

import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.InternalField;

@Data
public class AppUserAuthorizationInfo {
    private AppUserRef user;
    /**
     * A boxed Boolean, so null is possible and differs from false.
     */
    private Boolean admin;
    private AppAuthenticatorInfo authenticator;
    private Set<AppUserGroupRef> groups;
    @InternalField
    private Set<AppUserPermissionRef> effectivePermissions;
    @InternalField
    private Set<AppUserGroupRef> effectiveGroups;


}
