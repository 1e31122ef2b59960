/*
 * Static helpers for web services. They turn an FsResource into a download response and normalise
 * queries with the caller's tenant and a bound. They also fetch the servlet request bound to the
 * current thread from Spring's RequestContextHolder and pull the origin out of a URL. fillHttpInfo
 * copies request and proxy headers into an HttpInfo and works out the user host address with the
 * same fallback order as AppCallInfoBuilder.getUserIp.
 */
package net.obnevex.protos.core.ws.util;

import jakarta.servlet.http.HttpServletRequest;

import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.AutoCloseInputStream;
import net.obnevex.protos.core.service.api.AppCoreModule;

import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class CoreWSHelper {
    private static final Pattern p= Pattern.compile("(?<origin>https?://[^/]*)(/.*)?");

    public static ResponseEntity<Resource> toResponseEntity(FsResource f) {
        // A blank content type falls back to application/octet-stream; a malformed one makes
        // MediaType.valueOf throw InvalidMediaTypeException.
        MediaType mediaType = NBlankable.isBlank(f.getContentType()) ? MediaType.APPLICATION_OCTET_STREAM : MediaType.valueOf(f.getContentType());
        InputStreamResource resource = new InputStreamResource(new AutoCloseInputStream(f.getInputStream()));
        // Content-Length comes from the resource's reported size, and the disposition marks the
        // body as an attachment under its original filename.
        return ResponseEntity.ok()
                .contentLength(f.getSize())
                .contentType(mediaType)
                .header(HttpHeaders.CONTENT_DISPOSITION, ContentDisposition.attachment().filename(f.getOriginalFilename()).build().toString())
                .body(resource);
    }
    public static <T extends AppQuery<T>> T validateQuery(T query, Supplier<T> newInstance, AppCoreModule core) {
        T q = query;
        if (q == null) {
            q = newInstance.get();
        }
        // The tenant is always overwritten with the current principal's tenant, so any tenant the
        // client sends is discarded. 500 is passed to limitBounds on every query.
        q.setTenant(AppPrincipal.of().getTenant());
        q.limitBounds(500);
        return q;
    }
    public static HttpServletRequest getCurrentHttpRequest() {
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        // Returns null when no request is bound to the current thread or the bound attributes are
        // not servlet-based, since instanceof is false for null.
        if (requestAttributes instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes)requestAttributes).getRequest();
        }
        return null;
    }

    public static String extractOrigin(String s){
        Matcher m = p.matcher(s);
        if(m.matches()){
            return m.group("origin");
        }
        return null;
    }

    public static HttpInfo createHttpInfo(HttpServletRequest request) {
        HttpInfo ci = new HttpInfo();
        fillHttpInfo(request, ci);
        return ci;
    }

    /**
     * Fills ci in place. Raw request values and proxy headers are stored unchanged, and only
     * userHostAddress is derived, using the loopback-fallback order below.
     */
    public static void fillHttpInfo(HttpServletRequest request, HttpInfo ci) {
        ci.setHttpRequestUser(request.getRemoteUser());
        ci.setHttpRequestHost(request.getRemoteHost());
        ci.setHttpRequestPort(request.getRemotePort());
        ci.setHttpRequestAddress(request.getRemoteAddr());
        ci.setHttpXForwardedFor(request.getHeader("X-Forwarded-For"));
        ci.setHttpForwarded(request.getHeader("Forwarded"));
        ci.setHttpXProxyUserIp(request.getHeader("X-ProxyUser-Ip"));
        ci.setHttpXForwardedHost(request.getHeader("X-Forwarded-Host"));
        ci.setHttpXForwardedProto(request.getHeader("X-Forwarded-Proto"));
        ci.setHttpAcceptLanguage(request.getHeader("Accept-Language"));
        ci.setHttpReferrer(request.getHeader("Referer"));
        String userHostAddress = ci.getHttpRequestAddress();
        if ((NBlankable.isBlank(userHostAddress) || userHostAddress.endsWith("127.0.0.1")) && !NBlankable.isBlank(ci.getHttpXForwardedFor())) {
            String[] addresses = ci.getHttpXForwardedFor().trim().split("[,;]");
            if (addresses.length > 0) {
                userHostAddress = addresses[0];
            }
        }
        if ((NBlankable.isBlank(userHostAddress) || userHostAddress.endsWith("127.0.0.1")) && !NBlankable.isBlank(ci.getHttpForwarded())) {
            String[] addresses = ci.getHttpForwarded().trim().split("[,;]");
            for (String part : addresses) {
                part = part.trim().toLowerCase();
                if (part.startsWith("for=")) {
                    part = part.substring("for=".length());
                    userHostAddress = part;
                    break;
                }
            }
        }
        if ((NBlankable.isBlank(userHostAddress) || userHostAddress.endsWith("127.0.0.1")) && !NBlankable.isBlank(ci.getHttpXProxyUserIp())) {
            userHostAddress = ci.getHttpXProxyUserIp();
        }

        ci.setUserHostAddress(userHostAddress);
    }
}
