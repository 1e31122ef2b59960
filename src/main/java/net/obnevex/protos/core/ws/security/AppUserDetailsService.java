/*
 * Turns a login name into Spring Security UserDetails. It detects the tenant from the name and the
 * current call information, then runs the user lookup inside that tenant. The loaded user and
 * principal become an AppUserDetails, with effective group names as authorities and the account
 * status flags inverted into Spring's form.
 */
package net.obnevex.protos.core.ws.security;

import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.model.AppUserAndPrincipal;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.AppUsernameData;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.ws.util.AppCallInfoBuilder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Component;

/**
 * user to Spring Security
 */
@Component("userDetailsService")
public class AppUserDetailsService implements UserDetailsService {

    @Autowired
    private AppCoreModule core;

    @Autowired
    private AppContext contexts;

    @Autowired
    private AppSecurityService securityService;

    @Override
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
        // The call info is built once and shared by tenant detection and the user lookup.
        final AppCallInfo callInfo = AppCallInfoBuilder.of();
        final AppUsernameData loginAndTenant = contexts.detectTenant(username,callInfo,null);
        // Sudo.callAsTenant runs the supplier under the detected tenant, so the lookup and
        // AppPrincipal.of() see that tenant.
        return Sudo.callAsTenant(loginAndTenant.getTenantId(), new Supplier<UserDetails>() {
            @Override
            public UserDetails get() {
                // The lookup uses the user-name part split off during tenant detection.
                AppUserAndPrincipal userAndPrincipal = securityService.getUserAndPrincipal(loginAndTenant.getUserName(), callInfo);
                AppUserData user = userAndPrincipal.getUser();
                AppUsernameData appUsernameData = AppUsernameData.of(user.getUserName());
                // The tenant comes from the principal context active inside the tenant call, and
                // it forms the absolute username.
                appUsernameData.setTenantId(AppPrincipal.of().getTenant());
                // The user's states are negated to fit Spring's flags: isLocked true gives
                // accountNonLocked false. Each effective group name becomes one
                // SimpleGrantedAuthority.
                return new AppUserDetails(
                        appUsernameData.getValidAbsoluteUsername(),
                        " ",
                        user.isEnabled(),
                        !user.isExpired(),
                        !user.isCredentialsExpired(),
                        !user.isLocked(),
                        user.getEffectiveGroups().stream().map(x -> new SimpleGrantedAuthority(x.getName())).collect(Collectors.toList()),
                        userAndPrincipal.getPrincipal()
                );
            }
        });
    }
}
