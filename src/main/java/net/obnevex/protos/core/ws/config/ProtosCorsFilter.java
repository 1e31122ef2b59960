/*
 * Adds CORS and no-cache headers to every response at highest filter precedence, then decides
 * whether to echo the caller's origin in Access-Control-Allow-Origin. The origin is taken from the
 * Origin header, else from the Referer, else from the Host header with the request's scheme, else
 * from the request URL. It is allowed if it equals the origin of the configured ws or ng URL, or
 * if it wholly matches the protos.security.cors pattern or a built-in fallback. OPTIONS requests
 * are answered here with 200; all other requests continue down the chain.
 */
package net.obnevex.protos.core.ws.config;

import jakarta.annotation.PostConstruct;
import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.regex.Pattern;

import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.ws.util.CoreWSHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Component;

@Component
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ProtosCorsFilter implements Filter {

    @Autowired
    private Environment env;
    @Autowired
    private AppCoreModule core;

    @Value("${protos.ws.url}")
    private String wsUrl;
    @Value("${protos.ng.url}")
    private String protosNgUrl;

    private String wsUrlOrigin;
    /**
     * Computed once after property injection so each request compares plain strings; either may be
     * null when extractOrigin yields null, which isAcceptableOrigin checks for.
     */
    private String ngUrlOrigin;

    @PostConstruct
    private void init(){
        this.wsUrlOrigin = CoreWSHelper.extractOrigin(wsUrl);
        this.ngUrlOrigin = CoreWSHelper.extractOrigin(protosNgUrl);
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
        HttpServletResponse response = (HttpServletResponse) res;
        response.setHeader("Access-Control-Allow-Credentials", "true");
        response.setHeader("Access-Control-Max-Age", "3600");
        response.addHeader("Access-Control-Allow-Methods", "GET,HEAD,OPTIONS,POST,PUT,DELETE,PATCH");
        // The Allow-Origin value below depends on the request's origin, so caches must keep
        // responses apart by Origin.
        response.addHeader("Vary", "Origin");
        response.addHeader("Access-Control-Allow-Headers", "Access-Control-Allow-Headers,Origin,Accept, X-Requested-With, Content-Type, Access-Control-Request-Method,\tAccess-Control-Request-Headers, Authorization");
        response.addHeader("Access-Control-Expose-Headers", "Authorization, Access-ControlAllow-Origin,Access-Control-Allow-Credentials, Content-Disposition ");
        response.addHeader("Cache-Control", "must-revalidate, max-age=0, s-maxage=0");

        HttpServletRequest hReq = (HttpServletRequest) req;

        // check the origin and match it with a host list to verify if it's allowed. otherwise don't even add it to the
        // list and the access will be restricted due to CORS security
        String origin = resolveOrigin(hReq);
        // A rejected origin gets no Allow-Origin header at all, so the browser withholds the
        // response, though the chain below still runs for non-OPTIONS requests.
        if (origin != null) {
            if (isAcceptableOrigin(origin)) {
                response.setHeader("Access-Control-Allow-Origin", origin);
            }
        } else {
            // not a browser request ...
            response.setHeader("Access-Control-Allow-Origin", "http://localhost:4200");
        }

        // A preflight is answered with status 200 and the headers above without calling the chain,
        // so no controller ever receives an OPTIONS request.
        if (HttpMethod.OPTIONS.name().equalsIgnoreCase(((HttpServletRequest) req).getMethod())) {
            response.setStatus(HttpServletResponse.SC_OK);
        } else {

            chain.doFilter(req, res);
        }
    }

    public void init(FilterConfig filterConfig) throws ServletException {
    }

    public void destroy() {
    }

    /**
     * Each fallback is tried only when the previous source is absent; a Referer is used only if
     * extractOrigin can pull an origin out of it.
     */
    private String resolveOrigin(HttpServletRequest hReq){
        String origin = hReq.getHeader("origin");
        if (origin != null) {
            return origin;
        }
        String referer = hReq.getHeader("referer");
        if (referer != null) {
            String refererOrigin = CoreWSHelper.extractOrigin(referer);
            if(refererOrigin!=null) {
                return refererOrigin;
            }
        }
        String host = hReq.getHeader("host");
        String requestURL = hReq.getRequestURL().toString();
        if (host != null) {
            // The scheme is read from the request URL, since the Host header carries none; a URL
            // starting with neither prefix falls through to the last step.
            if (requestURL.startsWith("http:")) {
                return "http://" + host;
            } else if (requestURL.startsWith("https:")) {
                return "https://" + host;
            }
        }
        // May return null when no origin can be extracted, which doFilter handles in its else
        // branch.
        return CoreWSHelper.extractOrigin(requestURL);
    }

    private boolean isAcceptableOrigin(String origin){
        // The two configured origins are matched exactly first, so they need no entry in the
        // pattern.
        if(wsUrlOrigin !=null && wsUrlOrigin.equals(origin)){
            return true;
        }
        if(ngUrlOrigin !=null && ngUrlOrigin.equals(origin)){
            return true;
        }
        // The property is read and the pattern compiled on every call, so each request sees the
        // environment's current value.
        String cors = env.getProperty("protos.security.cors");
        if (cors == null) {
            cors = "(http://localhost:4200)" +
                    "|(http://192[.]168[.]\\d+[.]\\d+:4200)" +
                    "|(https://[a-z]+[.]protos[.]example)" +
                    "|(https://protos[.]example)" +
                    "|(https://protos-api[.]example)";
        }
        // matches() must cover the whole origin, so a longer origin that merely contains an
        // allowed one is refused.
        return Pattern.compile(cors).matcher(origin).matches();
    }
}
