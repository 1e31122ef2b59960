/*
 * Layers principals into an ordered chain, oldest first, in which the last one is current. The
 * constructor flattens nested stacks and drops nulls. push and pop never modify a stack; they
 * return new principals. Authority queries (isRoot, isAdmin, isSystem, isAnonymous, permissions,
 * user groups) always read the current principal. Identity queries (name, client, realm, user,
 * user name, token, names, icons, call info, tenant, home institutions) read the first principal
 * instead when useRootPrincipal is set.
 */
package net.obnevex.protos.core.infra.security;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AbstractPrincipal;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public class AppPrincipalStack extends AbstractPrincipal {

    /**
     * Flattened chain, oldest first. It is never empty after construction and never contains a
     * stack.
     */
    private final AppPrincipal[] principals;
    /**
     * Always the last element of principals.
     */
    private final AppPrincipal current;
    /**
     * Off by default, and not carried over to the stacks returned by push or pop.
     */
    private boolean useRootPrincipal;

    public AppPrincipalStack(AppTenantInfo tenant,AppPrincipal... principals) {
        List<AppPrincipal> aa = new ArrayList<>();
        for (AppPrincipal principal : principals) {
            aa.addAll(Arrays.asList(flatten(principal)));
        }
        // If no non-null principal remains, falls back to an anonymous principal for the given
        // tenant; this is the only place the tenant argument is used.
        if (aa.isEmpty()) {
            aa.add(new AppAnonymousPrincipal(tenant));
        }
        this.principals = aa.toArray(new AppPrincipal[0]);
        this.current = aa.get(aa.size() - 1);
    }

    @Override
    public boolean isRoot() {
        return current().isRoot();
    }

    public AppPrincipal current() {
        return current;
    }

    /**
     * Example: popping [A,B,C] gives a new stack [A,B]; popping [A,B] gives A itself, not a stack;
     * popping a one-element stack gives a fresh anonymous principal for this stack's tenant.
     */
    public AppPrincipal pop() {
        if (principals.length == 2) {
            return principals[0];
        }
        if (principals.length == 1) {
            return new AppAnonymousPrincipal(getTenantInfo());
        }
        // The tenant comes from getTenantInfo, so it follows the first or the current principal
        // rather than the original constructor argument.
        return new AppPrincipalStack(getTenantInfo(),Arrays.copyOfRange(principals, 0, principals.length - 1));
    }

    /**
     * Recursively expands nested stacks into their members; a null yields an empty array, which is
     * why null arguments are silently dropped.
     */
    private AppPrincipal[] flatten(AppPrincipal other) {
        if (other == null) {
            return new AppPrincipal[0];
        }
        List<AppPrincipal> a = new ArrayList<>();
        if (other instanceof AppPrincipalStack) {
            for (AppPrincipal principal : ((AppPrincipalStack) other).principals) {
                a.addAll(Arrays.asList(flatten(principal)));
            }
        } else {
            a.add(other);
        }
        return a.toArray(new AppPrincipal[0]);
    }


    /**
     * Example: pushing C onto [A,B] gives a new stack [A,B,C] whose current principal is C. A
     * pushed stack contributes its already-flattened members, and a null returns this unchanged.
     */
    public AppPrincipalStack push(AppPrincipal other) {
        if (other == null) {
            return this;
        }
        List<AppPrincipal> a = new ArrayList<>(Arrays.asList(principals));
        if (other instanceof AppPrincipalStack) {
            a.addAll(Arrays.asList(((AppPrincipalStack) other).principals));
        } else {
            a.add(other);
        }
        return new AppPrincipalStack(getTenantInfo(),a.toArray(new AppPrincipal[0]));
    }

    /**
     * Unlike push and pop, this changes the stack in place and returns the same instance.
     */
    public AppPrincipalStack setUseRootPrincipal(boolean userRootName) {
        this.useRootPrincipal = userRootName;
        return this;
    }

    @Override
    public boolean isAdmin() {
        return current().isAdmin();
    }

    /**
     * When the flag is set this reads principals[0], so the reported name can be that of the first
     * principal while permissions still come from the last.
     */
    @Override
    public String getName() {
        if (shouldUseRootPrincipal()) {
            return principals[0].getName();
        }
        return current().getName();
    }

    @Override
    public String getClient() {
        if (shouldUseRootPrincipal()) {
            return principals[0].getClient();
        }
        return current().getClient();
    }

    @Override
    public String getRealm() {
        if (shouldUseRootPrincipal()) {
            return principals[0].getRealm();
        }
        return current().getRealm();
    }

    private AppPrincipal getUserRootPrincipal() {
        // Chooses the principal for identity queries: the first one when the flag is set,
        // otherwise current.
        return shouldUseRootPrincipal() ? principals[0] : current();
    }

    @Override
    public List<AppHomeInstitutionRef> getHomeInstitutions() {
        return getUserRootPrincipal().getHomeInstitutions();
    }

    private boolean shouldUseRootPrincipal() {
        // principals is never empty after construction, so in practice the result follows the flag
        // alone.
        return useRootPrincipal && principals.length > 0;
    }

    @Override
    public String getUserName() {
        return getUserRootPrincipal().getUserName();
    }

    @Override
    public AppCallInfo getConnexionInfo() {
        return getUserRootPrincipal().getConnexionInfo();
    }

    @Override
    public Set<AppUserPermissionRef> getPermissions() {
        return current().getPermissions();
    }

    @Override
    public AppUserRef getUser() {
        return getUserRootPrincipal().getUser();
    }

    @Override
    public boolean isAnonymous() {
        return current().isAnonymous();
    }

    @Override
    public Set<AppUserGroupRef> getUserGroups() {
        return current().getUserGroups();
    }

    @Override
    public String getToken() {
        return getUserRootPrincipal().getToken();
    }

    @Override
    public String getFirstName() {
        return getUserRootPrincipal().getFirstName();
    }

    @Override
    public String getLastName() {
        return getUserRootPrincipal().getLastName();
    }

    @Override
    public String getSmallIcon() {
        return getUserRootPrincipal().getSmallIcon();
    }

    @Override
    public String getLargeIcon() {
        return getUserRootPrincipal().getLargeIcon();
    }

    @Override
    public AppTenantInfo getTenantInfo() {
        return getUserRootPrincipal().getTenantInfo();
    }

    @Override
    public boolean isSystem() {
        return current().isSystem();
    }
}
