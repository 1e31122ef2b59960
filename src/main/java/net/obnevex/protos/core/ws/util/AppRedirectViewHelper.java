/*
 * Builds Spring MVC redirect views whose target URL comes from a caller-supplied callback. Any
 * exception or failed access check becomes a redirect to the web frontend's public error page,
 * with the exception text in the query. statusAnonymous only guards the callback, while statusAuth
 * first checks that the current principal is logged in and may use the requested module.
 */
package net.obnevex.protos.core.ws.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NMaps;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppAnonymousPrincipal;
import net.obnevex.protos.core.infra.security.AppSecurityInfra;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.view.RedirectView;

@Component
public class AppRedirectViewHelper {
    @Lazy
    @Autowired
    private AppCoreModule core;
    @Lazy
    @Autowired
    private Environment env;
    /**
     * There is no default value, so this property must resolve for the bean to be created.
     */
    @Value("${protos.ng.url}")
    private String protosNgUrl;

    /**
     * A failing callback redirects to the error page, reported under an anonymous principal for
     * the given tenant.
     */
    public <T> RedirectView statusAnonymous(String tenant, Callable<String> c) {
        try {
            return new RedirectView(c.call());
        } catch (Exception e) {
            return createErrorRedirectView(new AppAnonymousPrincipal(new AppTenantInfo().setId(tenant)), e);
        }
    }

    public RedirectView statusAuth(String requiredModuleId, Supplier<String> c) {
        AppPrincipal principal = AppPrincipal.of();
        try {
            if (principal.isAnonymous()) {
                return createErrorRedirectView(principal, new SecurityException("Not logged in"));
            }
            // A null module id, or "Core" in any case, skips every module check. Otherwise the
            // tenant-level permission is checked first, then group membership.
            if (requiredModuleId != null && !"Core".equalsIgnoreCase(requiredModuleId)) {
                if (!core.isUserAllowedModule(requiredModuleId)) {
                    // The global descriptor is looked up only to choose between the two error
                    // messages.
                    AppGlobalModuleDescriptor global =
                            App.getBean(AppModuleManager.class)
                                    .get().getGlobalModuleDescriptor(requiredModuleId).orNull();
                    if (global == null) {
                        return createErrorRedirectView(principal, new SecurityException("Module is not defined : " + requiredModuleId));
                    } else {
                        return createErrorRedirectView(principal, new SecurityException("Module is defined but not supported for tenant '" + principal.getTenant() + "' : " + requiredModuleId));
                    }
                }
                // Root principals pass without the group check; others need the group name that
                // AppSecurityInfra derives from the module id.
                if (!principal.isRoot()) {
                    if (!principal.containsUserGroup(AppSecurityInfra.getUserGroupNameForModule(requiredModuleId))) {
                        return createErrorRedirectView(principal, new SecurityException("Module is not allowed for user '" + principal.getUserName() + "' : " + requiredModuleId));
                    }
                }
            }
            // Any exception from the supplier, runtime ones included, is caught below and turned
            // into an error redirect.
            return new RedirectView(c.get());
        } catch (Exception e) {
            return createErrorRedirectView(principal, e);
        }
    }

    public RedirectView createErrorRedirectView(AppPrincipal principal, Exception e) {
        // The base URL falls back from the configured property to a fixed host when the property
        // is blank.
        String webFrontendUrl = null;
        if (NBlankable.isBlank(webFrontendUrl)) {
            webFrontendUrl = protosNgUrl;
        }
        if (NBlankable.isBlank(webFrontendUrl)) {
            webFrontendUrl = "https://protos-erp";
        }
        return new RedirectView(NMsg.ofV("$protosNgUrl/#/public/error?error=$error",
                NMaps.of("protosNgUrl", webFrontendUrl,
                        "error", URLEncoder.encode(e.toString(), StandardCharsets.UTF_8).replace("+", "%20"))
        ).toString());
    }

}
