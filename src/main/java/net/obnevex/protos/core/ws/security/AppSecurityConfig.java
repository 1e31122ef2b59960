/*
 * Builds the Spring Security filter chain and a password encoder for the web service. Each request
 * first passes the injected AppJWTAuthorizationFilter, which runs ahead of
 * UsernamePasswordAuthenticationFilter. No HTTP session is kept. Three path prefixes are open to
 * everyone, every other request needs an authenticated principal, and HTTP Basic credentials are
 * also accepted.
 */
package net.obnevex.protos.core.ws.security;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;
import org.springframework.security.web.servlet.util.matcher.PathPatternRequestMatcher;

@EnableWebSecurity
@Configuration
public class AppSecurityConfig {


    @Autowired
    private AppJWTAuthorizationFilter filter;

    public AppSecurityConfig() {
    }

    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {

        // CSRF token checks are turned off, so clients send no CSRF token with state-changing
        // requests.
        http.csrf(csrf -> csrf.disable());

        // The filter sits ahead of the username/password filter, so whatever security context it
        // sets exists before the authorization rules below are applied.
        http.addFilterBefore(filter, UsernamePasswordAuthenticationFilter.class);

        // STATELESS means no HttpSession is created or read for security, so every request must
        // carry its own credentials.
        http.sessionManagement(sessions -> sessions
                .sessionCreationPolicy(SessionCreationPolicy.STATELESS)
        );

        // Rules are tried in order and the first match wins, so the permitAll prefixes must stay
        // before anyRequest(). For example, /auth/login passes without credentials while
        // /api/items needs an authenticated principal.
        http.authorizeHttpRequests(
                authz -> authz
                        .requestMatchers(PathPatternRequestMatcher.withDefaults().matcher("/websocket-chat/**")).permitAll()
                        .requestMatchers(PathPatternRequestMatcher.withDefaults().matcher("/public/**")).permitAll()
                        .requestMatchers(PathPatternRequestMatcher.withDefaults().matcher("/auth/**")).permitAll()
                        .anyRequest()
                        .authenticated()
        )
                .httpBasic(Customizer.withDefaults())
        ;

        return http.build();
    }

    @Bean
    public PasswordEncoder passwordEncoder() {
        // Default BCrypt strength; each hash embeds its own salt.
        return new BCryptPasswordEncoder();
    }
}
