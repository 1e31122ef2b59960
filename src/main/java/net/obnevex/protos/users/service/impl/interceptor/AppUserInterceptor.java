/*
 * Recomputes a user's effective groups and permissions from its direct groups whenever a user is
 * added, updated or restored. The graph resolver is built for the current principal's tenant. A
 * missing group set is replaced with empty sets, so every user passing through these phases leaves
 * with non-null direct and effective sets.
 */
package net.obnevex.protos.users.service.impl.interceptor;

import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.AppUserGroupGraphResolver;
import net.obnevex.protos.core.service.api.security.GlobalAppUserGroupGraphResolverBuilder;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.impl.business.AppUserBusinessInternal;
import net.obnevex.protos.users.service.impl.entity.AppUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Users",
        types = {AppUser.class}
)
@Component
public class AppUserInterceptor {

    @Autowired
    private AppUserService userService;

    @Autowired
    private AppSettingsService settingsService;
    @Autowired
    private AppSecurityService securityService;
    @Autowired
    private AppModuleManager moduleManager;
    @Autowired
    private AppUserBusinessInternal appUsersServiceExt;
    @Autowired
    private AppContext appContext;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE,
                    AppEntityInterceptorPhase.BEFORE_UNREMOVE
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AppUser value = event.getUserValue();
        AppUser old = event.getPreviousValue();
        AppPrincipal.of();
        // The tenant comes from the current principal, not from the user being saved.
        AppUserGroupGraphResolver resolver = GlobalAppUserGroupGraphResolverBuilder.of(AppPrincipal.of().getTenant()).build();
        Set<AppUserGroupRef> g = value.getGroups();
        // A user saved with null groups ends up with three empty sets rather than nulls. An empty
        // but non-null set goes through the resolver instead.
        if (g == null) {
            g = new HashSet<>();
            value.setGroups(g);
            value.setEffectiveGroups(new HashSet<>());
            value.setEffectivePermissions(new HashSet<>());
        } else {
            // Effective sets are always derived from the direct groups here, so any effective
            // values supplied with the user are overwritten.
            value.setEffectiveGroups(resolver.resolveEffectiveGroups(g));
            value.setEffectivePermissions(resolver.resolveEffectivePermissions(g));
        }
    }

}
