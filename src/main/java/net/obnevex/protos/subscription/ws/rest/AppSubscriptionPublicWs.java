/*
 * Public endpoints under /public/subscription let anonymous callers request a subscription and
 * confirm it through an emailed ticket. Both run their module call under a tenant that the caller
 * supplies, using Sudo.callAsTenant together with the base class's anonymous helpers. Confirmation
 * decodes a JSON ticket that carries a tenant and a hash, then redirects to the URL returned by
 * the module.
 */
package net.obnevex.protos.subscription.ws.rest;

import java.util.Map;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionAndRedirect;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionRequest;
import net.obnevex.protos.subscription.service.api.AppSubscriptionModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.view.RedirectView;

@AppModuleWS(AppSubscriptionModule.class)
@RestController
@RequestMapping("/public/subscription")
public class AppSubscriptionPublicWs extends AppFacadeWSBase {
    @Autowired
    private AppSubscriptionModule appSubscriptionModule;
    @Autowired
    protected AppContext context;

    public AppSubscriptionPublicWs() {
        super("Subscription", "Public");
    }

    @PostMapping("/request")
    public ResponseEntity<Boolean> addSubscription(@RequestBody AppSubscriptionRequest value) {
        // The tenant is taken from the request body itself, and addSubscriptionRequest runs as
        // that tenant.
        return foundOneAnonymous(() ->
                Sudo
                        .callAsTenant(value.getTenant(),
                                () -> appSubscriptionModule.addSubscriptionRequest(value)));
    }

    @GetMapping("/confirm")
    public RedirectView confirmSubscriptionEmailAndRedirect(@RequestParam("t") String ticket) {
        Map<String, Object> m = null;
        String tenant = null;
        String hash = null;
        try {
            // The ticket is parsed as a JSON object, for example {"tenant":"t1","hash":"h"}. A
            // parse failure or a non-string value throws a ClassCastException on its cast and
            // leaves the later fields null.
            m = JsonUtils.fromJson(ticket, Map.class);
            tenant = (String) m.get("tenant");
            hash = (String) m.get("hash");
        } catch (Exception ex) {
            // a malformed ticket is reported as missing below
        }
        // All three values are needed. Anything missing, including a ticket that failed to parse,
        // ends in the IllegalArgumentException below.
        if (m != null && hash != null && tenant != null) {
            // tenant and hash are reassigned above, so they are not effectively final. The lambdas
            // need these copies to capture them.
            String finalTenant = tenant;
            String finalHash = hash;
            // The tenant goes both to the redirect helper and to callAsTenant. The redirect target
            // is the URL carried in the module's confirmation result.
            return super.foundRedirectViewAnonymous(tenant, () -> {
                AppSubscriptionAndRedirect d = Sudo
                        .callAsTenant(finalTenant, () -> appSubscriptionModule.confirmSubscriptionEmail(finalHash));
                return d.getUrl();
            });
        }
        throw new IllegalArgumentException("missing ticket");
    }
}
