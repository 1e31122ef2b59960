/*
 * Adapts the Spring Security context into the application's principal provider. getPrincipal reads
 * the current Authentication and returns the AppPrincipal stored inside an AppUserDetails, or else
 * the security service's anonymous principal.
 */
package net.obnevex.protos.core.ws.config;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppPrincipalProvider;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.ws.security.AppUserDetails;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public class WebUserPrincipal implements AppPrincipalProvider {

    @Lazy
    @Autowired
    AppSecurityService securityService;

    @Override
    public AppPrincipal getPrincipal() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // Only a username/password token whose principal is an AppUserDetails yields its own
        // principal. A missing authentication, any other token type or any other principal object
        // falls through to the anonymous principal.
        if (authentication instanceof UsernamePasswordAuthenticationToken) {
            Object principal = authentication.getPrincipal();
            if (principal instanceof AppUserDetails) {
                return ((AppUserDetails) principal).getPrincipal();
            }
        }
        return securityService.getAnonymousPrincipal();
    }
}
