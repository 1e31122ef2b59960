/*
 * A delegate that forwards everything to the wrapped principal except isAdmin, isRoot and
 * isSystem. Those return flags fixed at construction, so each of the three can be raised or
 * lowered independently of the wrapped principal.
 */
package net.obnevex.protos.core.infra.security;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public class AppUserImpersonateAdminPrincipal extends AppUserDelegatePrincipal {
    private final boolean admin;
    private final boolean root;
    private final boolean system;

    public AppUserImpersonateAdminPrincipal(AppPrincipal impersonated, boolean admin,boolean root, boolean system) {
        super(impersonated);
        this.admin = admin;
        this.root=root;
        this.system = system;
    }

    @Override
    public boolean isAdmin() {
        return admin;
    }

    @Override
    public boolean isRoot() {
        return root;
    }

    @Override
    public boolean isSystem() {
        return system;
    }
}
