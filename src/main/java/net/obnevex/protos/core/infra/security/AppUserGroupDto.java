/*
 * Holds a user group's tenant, names, owners, base groups, permissions and enabled state, and
 * turns itself into an AppUserGroupRef through toRef.
 */
package net.obnevex.protos.core.infra.security;

import java.util.List;
import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.WithName;

@Data
public class AppUserGroupDto implements WithName {
    private String id;
    private String tenant;
    private String name;
    private String longName;
    private String shortName;
    /**
     * A list, so the same owner may appear more than once.
     */
    private List<AppUserRef> owners;
    /**
     * Sets, so references that are equal by their own equals are kept only once.
     */
    private Set<AppUserGroupRef> baseGroups;
    private Set<AppUserPermissionRef> permissions;
    /**
     * Primitive, so it defaults to false rather than null.
     */
    private boolean enabled;

    /**
     * Builds a new reference on every call from this object's data.
     */
    public AppUserGroupRef toRef() {
        return new AppUserGroupRef(this);
    }
}
