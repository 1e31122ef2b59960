/*
 * A servlet filter, run once per request and again on async dispatches, that turns a JWT into a
 * Spring Security authentication. The token comes from the Authorization header or, failing that,
 * from the "jwt" request parameter. OPTIONS requests get 200 and stop here, and paths under
 * /public skip token handling. A parsed token's subject is loaded through the user details
 * service; if the claims are not expired, the authentication goes into the security context and
 * the principal's name and tenant go into the logging MDC, which is cleared once the chain
 * returns.
 */
package net.obnevex.protos.core.ws.security;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.api.security.AppTokenClaims;
import net.obnevex.protos.core.service.api.security.AppTokenProvider;

import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.web.authentication.WebAuthenticationDetailsSource;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

@Component
public class AppJWTAuthorizationFilter extends OncePerRequestFilter {

    private static final String BEARER = "Bearer";
    @Autowired
    private UserDetailsService userDetailsService;

    @Autowired
    private AppTokenProvider tokenProvider;

    public AppJWTAuthorizationFilter() {
    }

    /**
     * The dispatch that hands on an asynchronous result (a DeferredResult) is authorized too, so
     * the token is read again there.
     */
    @Override
    protected boolean shouldNotFilterAsyncDispatch() {
        return false;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain) throws ServletException, IOException {
        // Preflight requests are answered without calling the rest of the chain, so they never
        // need a token. The method comparison is case-sensitive.
        if (request.getMethod().equals("OPTIONS")) {
            response.setStatus(HttpServletResponse.SC_OK);
            return;
        } else {
            String servletPath = request.getServletPath();
            if (!isPublicPath(servletPath)) {
                // The header wins: the parameter is read only when the header is blank. A
                // non-blank header that does not start with "Bearer" gives an empty token, and the
                // parameter is not tried.
                String jwt = request.getHeader("Authorization");
                NOptional<String> bearerToken = null;
                if (NBlankable.isBlank(jwt)) {
                    jwt = request.getParameter("jwt");
                    if (!NBlankable.isBlank(jwt)) {
                        bearerToken = NOptional.of(jwt);
                    } else {
                        bearerToken = NOptional.ofNamedEmpty("request param jwt");
                    }
                } else {
                    bearerToken = getBearerToken(jwt);
                }

                // With no token, the request still goes down the chain, just with no
                // authentication set.
                if (bearerToken.isPresent()) {
                    AppTokenClaims tokenClaims;
                    String token = bearerToken.get();
                    // Any parse failure, including an empty result from get(), answers 401 with a
                    // JSON error body and stops the chain.
                    try {
                        tokenClaims = tokenProvider.parseToken(token).get();
                    } catch (Exception ex) {
                        ObjectMapper om = JsonUtils.newObjectMapper();
                        Map<String, Object> errorMessage = new LinkedHashMap<>();
                        errorMessage.put("error", true);
                        errorMessage.put("message", "Invalid token : "+ex.getMessage());
                        errorMessage.put("exceptionType", "SecurityException");
                        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                        response.setContentType("application/json");
                        response.getWriter().println(om.writeValueAsString(errorMessage));
                        return;
                    }
                    // The user lookup runs before the expiry check, so it happens for expired
                    // tokens too. An expired token leaves the request unauthenticated instead of
                    // answering 401, and exceptions from the lookup are not caught here.
                    final UserDetails userDetails = this.userDetailsService.loadUserByUsername(tokenClaims.getSubject());
                    if (!tokenClaims.isExpired()) {
                        final UsernamePasswordAuthenticationToken authentication
                                = new UsernamePasswordAuthenticationToken(userDetails, null, userDetails.getAuthorities());
                        // The details hold the request's remote address and session id, as built
                        // by Spring's WebAuthenticationDetailsSource.
                        authentication.setDetails(new WebAuthenticationDetailsSource().buildDetails(request));
                        SecurityContextHolder.getContext().setAuthentication(authentication);
                        // The cast expects the user details service to return AppUserDetails. Any
                        // other type throws after the authentication has already been stored.
                        AppUserDetails aud = ((AppUserDetails) userDetails);
                        MDC.put("principal.name", aud.getPrincipal().getName());
                        MDC.put("principal.tenant", aud.getPrincipal().getTenant());
                    }
                }
            }
        }
        // The MDC keys are removed in finally so they do not carry over to a later request on the
        // same thread, even when the chain throws.
        try {
            filterChain.doFilter(request, response);
        } finally {
            MDC.remove("principal.name");
            MDC.remove("principal.tenant");
        }
    }

    /**
     * True only for exactly "/public" or a path below "/public/", so "/publicity" is not public; a
     * null path counts as protected.
     */
    private boolean isPublicPath(String servletPath) {
        return servletPath != null
                && ("/public".equals(servletPath)
                || servletPath.startsWith("/public/")
        );
    }

    /**
     * Example: "Bearer abc.def" gives "abc.def". replace strips every "Bearer" in the value, not
     * only the prefix. The prefix check is case-sensitive, so "bearer x" gives an empty result
     * with the message "missing bearer".
     */
    private NOptional<String> getBearerToken(String headerVal) {
        if (headerVal != null && headerVal.startsWith(BEARER)) {
            return NOptional.of(headerVal.replace(BEARER, "").trim());
        }
        return NOptional.ofEmpty(() -> NMsg.ofPlain("missing bearer"));
    }
}
