/*
 * Extends Spring Security's User so that the application principal travels with the username,
 * password, flags and authorities; the principal provider reads it back from the authentication.
 */
package net.obnevex.protos.core.ws.security;

import java.util.Collection;

import lombok.Getter;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

public class AppUserDetails extends User {
    @Getter
    private final AppPrincipal principal;

    public AppUserDetails(String username, String password, Collection<? extends GrantedAuthority> authorities,
                          AppPrincipal principal) {
        super(username, password, authorities);
        this.principal = principal;
    }

    /**
     * Spring's "non" flags are passed straight through, so callers must invert any "is expired" or
     * "is locked" state themselves.
     */
    public AppUserDetails(String username, String password, boolean enabled, boolean accountNonExpired, boolean credentialsNonExpired, boolean accountNonLocked, Collection<? extends GrantedAuthority> authorities, AppPrincipal principal) {
        super(username, password, enabled, accountNonExpired, credentialsNonExpired, accountNonLocked, authorities);
        this.principal = principal;
    }
}
