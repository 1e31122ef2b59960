/*
 * Anonymous principal: an unknown-user principal whose every user-reference name is "<anonymous>".
 */
package net.obnevex.protos.core.infra.security;

import net.obnevex.protos.core.infra.model.AppTenantInfo;

public class AppAnonymousPrincipal extends AppUnknownUserPrincipal {

    public AppAnonymousPrincipal(AppTenantInfo tenant) {
        super("<anonymous>", tenant);
    }
}
