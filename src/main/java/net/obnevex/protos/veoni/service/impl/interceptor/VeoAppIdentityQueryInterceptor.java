/*
 * Limits identity queries for members of the VeoCustomer group to the identity of their own user.
 * Privileged principals and principals outside that group get the query back unchanged.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.users.service.impl.entity.AppUserGroupService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class VeoAppIdentityQueryInterceptor implements AppQueryInterceptor<AppIdentityQuery> {

    @Autowired
    @Lazy
    private AppIdentitiesModule identitiesModule;

    @Autowired
    @Lazy
    private AppUserGroupService userGroupService;

    @Override
    public AppIdentityQuery transformQuery(AppIdentityQuery query) {
        AppPrincipal principal = AppPrincipal.of();
        if (!principal.isPrivileged()) {
            // The group ref is looked up by name on each call.
            AppUserGroupRef ref = userGroupService.findUserGroupRefByName("VeoCustomer").get();
            if (principal.getUserGroups().contains(ref)) {
                // Adds a user condition and returns the query, so a customer sees only the
                // identities tied to the signed-in user.
                return query.whereUser().is(principal.getUser());
            }
        }
        return query;
    }
}
