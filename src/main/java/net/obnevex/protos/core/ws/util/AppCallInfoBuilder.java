/*
 * Works out the caller's client address and preferred language from an HTTP request and packs them
 * into an AppCallInfo. getUserIp starts from the socket's remote address and falls back through
 * proxy headers. getUserLocale prefers the container's locale over a hand-parsed Accept-Language
 * header. of() combines both, for a given request or for the one bound to the current thread.
 */
package net.obnevex.protos.core.ws.util;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Locale;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;

public class AppCallInfoBuilder {

    public static String getUserIp(HttpServletRequest request) {
        String userHostAddress = request.getRemoteAddr();

        String httpXForwardedFor = request.getHeader("X-Forwarded-For");
        String httpForwarded = request.getHeader("Forwarded");
        String httpXProxyUserIp = request.getHeader("X-ProxyUser-Ip");

        //then set to MS/Proxy Header if present
        if ((NBlankable.isBlank(userHostAddress) || userHostAddress.endsWith("127.0.0.1")) && !NBlankable.isBlank(httpXForwardedFor)) {
            String[] addresses = httpXForwardedFor.trim().split("[,;]");
            if (addresses.length > 0) {
                userHostAddress = addresses[0];
            }
        }
        if ((NBlankable.isBlank(userHostAddress) || userHostAddress.endsWith("127.0.0.1")) && !NBlankable.isBlank(httpForwarded)) {
            String[] addresses = httpForwarded.trim().split("[,;]");
            for (String part : addresses) {
                part = part.trim().toLowerCase();
                if (part.startsWith("for=")) {
                    part = part.substring("for=".length());
                    userHostAddress = part;
                    break;
                }
            }
        }
        if ((NBlankable.isBlank(userHostAddress) || userHostAddress.endsWith("127.0.0.1")) && !NBlankable.isBlank(httpXProxyUserIp)) {
            // The header value is used as is, with no splitting or trimming.
            userHostAddress = httpXProxyUserIp;
        }
        return userHostAddress;
    }

    public static String getUserLocale(HttpServletRequest request) {
        Locale locale = request.getLocale();
        if (locale != null) {
            return locale.toString();
        }
        String httpAcceptLanguage = request.getHeader("Accept-Language");
        if (!NBlankable.isBlank(httpAcceptLanguage)) {
            //parse it
            String[] languages = httpAcceptLanguage.trim().split(",");
            // Returns the first hyphen-separated piece of the first entry that does not start with
            // "*": "fr-CH, fr;q=0.9" gives "fr".
            for (String item : languages) {
                if (!item.startsWith("*")) {
                    boolean ok = false;
                    for (String range : item.split(";")) {
                        String[] parts = range.split("-");
                        // the first language part found is returned as is
                        for (String language : parts) {
                            return language;
                        }
                        if (ok) {
                            break;
                        }
                    }
                    if (ok) {
                        break;
                    }
                }
            }
            // Reached only when every entry starts with "*", and then the whole header is
            // returned.
            return httpAcceptLanguage;
        }
        return null;
    }

    public static AppCallInfo of() {
        return of(CoreWSHelper.getCurrentHttpRequest());
    }

    /**
     * A null request, as when of() runs outside a servlet request, gives an AppCallInfo with both
     * values null. Otherwise the locale comes first, then the address.
     */
    public static AppCallInfo of(HttpServletRequest request) {
        if (request == null) {
            return new AppCallInfo(null, null);
        }
        return new AppCallInfo(getUserLocale(request), getUserIp(request));
    }
}
