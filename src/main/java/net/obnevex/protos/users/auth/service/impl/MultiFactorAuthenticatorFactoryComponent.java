/*
 * Builds a combined multi-factor authenticator when a requested id names at least two
 * already-loaded authenticators joined by "+", and otherwise returns a named empty result.
 */
package net.obnevex.protos.users.auth.service.impl;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorFactoryComponent;
import net.obnevex.protos.core.service.api.security.AppSecurityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class MultiFactorAuthenticatorFactoryComponent implements AppAuthenticatorFactoryComponent {
    /**
     * Passed to each combined authenticator, which uses it to resolve its steps.
     */
    @Autowired
    @Lazy
    private AppSecurityService securityService;

    @Override
    public NOptional<AppAuthenticatorComponent> createAuthenticator(AppAuthenticatorRef id, Map<String, AppAuthenticatorComponent> loaded) {
        // For "a + b + a + zz" with a and b loaded, this yields [a, b]: parts are trimmed, empty
        // parts and duplicates are dropped, and unknown names are skipped without error.
        List<AppAuthenticatorComponent> arr = NStringUtils.split(id.getId(), "+").stream().map(String::trim).filter(x -> !x.isEmpty())
                .distinct()
                .map(loaded::get).filter(Objects::nonNull).toList();
        if (arr.size() >= 2) {
            // The id is rebuilt from the loaded components' own ids, e.g. "a+b", so it can differ
            // from the requested text.
            String nid = arr.stream().map(x -> x.getId().getId()).collect(Collectors.joining("+"));
            String nname = arr.stream().map(x -> x.getId().getName()).collect(Collectors.joining(" + "));
            AppAuthenticatorComponent v = new MultiFactorAuthenticatorComponent(nid, nname, securityService);
            return NOptional.of(v);
        }
        return NOptional.ofNamedEmpty(id.getId());
    }
}
