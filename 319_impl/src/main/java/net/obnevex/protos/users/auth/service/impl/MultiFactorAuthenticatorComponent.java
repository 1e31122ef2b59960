/*
 * Runs a chain of authenticators as one, in order, keeping in the shared payload the id of the
 * step a user has reached so that a later call resumes there. The constructor splits the combined
 * id on "+", so "password+otp-email" gives two steps. Each step is fetched from the security
 * service and handed the same authenticator info, so all steps share one payload map.
 */
package net.obnevex.protos.users.auth.service.impl;

import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.service.api.security.AppSecurityService;

public class MultiFactorAuthenticatorComponent implements AppAuthenticatorComponent {
    public static final String CURRENT_AUH_ID_KEY = "MultiFactorAuthenticatorComponent_auth";
    private AppSecurityService securityService;
    private AppAuthenticatorRef id;
    private AppAuthenticatorRef[] subIds;

    public MultiFactorAuthenticatorComponent(String id, String name,AppSecurityService securityService) {
        subIds = NStringUtils.split(id,"+").stream().map(AppAuthenticatorRef::new).toArray(AppAuthenticatorRef[]::new);
        this.id = new AppAuthenticatorRef(id,name);
        this.securityService=securityService;
    }

    @Override
    public AppAuthenticatorRef getId() {
        return id;
    }

    @Override
    public AppAuthenticatorComponent.State challenge(AppAuthenticatorInfo authenticator, AppAuthenticatorRequest data) {
        Map<String, String> payload = authenticator.getPayload();
        if (payload == null) {
            payload = new HashMap<>();
            authenticator.setPayload(payload);
        }
        String curr = payload.get(CURRENT_AUH_ID_KEY);
        int currIndex = 0;
        // A blank or unknown marker restarts the chain at the first step.
        if (!NBlankable.isBlank(curr)) {
            for (int i = 0; i < subIds.length; i++) {
                if (subIds[i].getId().equals(curr)) {
                    currIndex = i;
                    break;
                }
            }
        }
        AppAuthenticatorComponent.State s = AppAuthenticatorComponent.State.FAIL;
        // The loop goes on after a SUCCESS, so one call may pass the password step and then reach
        // the next one; it stops at the first step that does not succeed.
        for (int i = currIndex; i < subIds.length; i++) {
            AppAuthenticatorComponent currentAuth = securityService.getAuthenticator(subIds[i]).get();
            s = currentAuth.challenge(authenticator, data);
            switch (s) {
                case SUCCESS: {
                    if (i == subIds.length - 1) {
                        //last step!!
                        payload.remove(CURRENT_AUH_ID_KEY);
                    } else {
                        payload.put(CURRENT_AUH_ID_KEY, subIds[i + 1].getId());
                    }
                    break;
                }
                case FAIL: {
                    // A failure clears the marker so the next attempt starts over.
                    payload.remove(CURRENT_AUH_ID_KEY);
                    return s;
                }
                case FAIL_STEP:
                // The marker is kept, so the next call retries this same step.
                case PENDING: {
                    return s;
                }
            }
        }
        return s;
    }
}
