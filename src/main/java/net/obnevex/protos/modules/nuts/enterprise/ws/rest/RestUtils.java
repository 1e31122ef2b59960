/*
 * Builds caller details from a servlet request by copying the remote user, host, port, address and
 * selected proxy, language and referrer headers into an HttpInfo, then choosing a best-guess
 * client address from them. Both fillClientInfo overloads run fillHttpInfo first, so the HttpInfo
 * handed to Utils.fillClientInfo is already populated.
 */
package net.obnevex.protos.modules.nuts.enterprise.ws.rest;

import jakarta.servlet.http.HttpServletRequest;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.model.CallerInfo;
import net.obnevex.protos.core.infra.model.ClientInfo;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.Utils;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RequestBase;

public class RestUtils {

    public static CallerInfo fillClientInfo(HttpServletRequest request, RequestBase base) {
        CallerInfo ci = CallerInfo.newFilled();
        fillHttpInfo(request, ci.getHttp());
        Utils.fillClientInfo(base, ci.getClient(), ci.getHttp());
        return ci;
    }

    /**
     * Same steps as the overload above, but fills the ClientInfo and HttpInfo supplied by the
     * caller instead of returning a new CallerInfo.
     */
    public static void fillClientInfo(HttpServletRequest request, RequestBase base, ClientInfo ci, HttpInfo http) {
        fillHttpInfo(request, http);
        Utils.fillClientInfo(base, ci, http);
    }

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
        // when the direct address is missing or local, fall back to the proxy headers in turn
        String userHostAddress = ci.getHttpRequestAddress();
        if (
                (NBlankable.isBlank(userHostAddress) || userHostAddress.endsWith("127.0.0.1"))
                        && !NBlankable.isBlank(ci.getHttpXForwardedFor())
        ) {
            String[] a = ci.getHttpXForwardedFor().trim().split("[,;]");
            if (a.length > 0) {
                userHostAddress = a[0];
            }
        }
        if (
                (NBlankable.isBlank(userHostAddress) || userHostAddress.endsWith("127.0.0.1"))
                        && !NBlankable.isBlank(ci.getHttpForwarded())
        ) {
            String[] a = ci.getHttpForwarded().trim().split("[,;]");
            for (String string : a) {
                string = string.trim().toLowerCase();
                if (string.startsWith("for=")) {
                    string = string.substring("for=".length());
                    userHostAddress = string;
                    break;
                }
            }
        }
        if (
                (NBlankable.isBlank(userHostAddress) || userHostAddress.endsWith("127.0.0.1"))
                        && !NBlankable.isBlank(ci.getHttpXProxyUserIp())
        ) {
            // The header value is used whole, without splitting on separators.
            userHostAddress = ci.getHttpXProxyUserIp();
        }
        // Can still be blank or local when no header supplied a usable value.
        ci.setUserHostAddress(userHostAddress);
    }
}
