/*
 * Chains several authenticators into one by running them in a fixed order, and stores in the
 * authenticator's payload which step should run next, so a later call resumes there instead of
 * restarting. The constructor splits the combined id on "+" into the ordered step refs. Each
 * challenge call looks up each step's component through the security service and hands it the same
 * authenticator and request. The step's result decides whether the chain moves on, stops, or
 * resets its stored progress.
 */
package net.obnevex.protos.users.auth.service.impl;

import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppSecurityService;

public class MultiFactorAuthenticatorComponent implements AppAuthenticatorComponent {
    /**
     * Payload key holding the id of the step to run on the next call; when it is absent the chain
     * starts at its first step.
     */
    public static final String CURRENT_AUH_ID_KEY = "MultiFactorAuthenticatorComponent_auth";
    private AppSecurityService securityService;
    private AppAuthenticatorRef id;
    private AppAuthenticatorRef[] subIds;

    public MultiFactorAuthenticatorComponent(String id, String name, AppSecurityService securityService) {
        // For "a+b" this gives two refs, a then b; this order is the order in which the steps run.
        subIds = NStringUtils.split(id, "+").stream().map(AppAuthenticatorRef::new).toArray(AppAuthenticatorRef[]::new);
        this.id = new AppAuthenticatorRef(id, name);
        this.securityService = securityService;
    }

    @Override
    public AppAuthenticatorRef getId() {
        return id;
    }

    @Override
    public State challenge(AppAuthenticatorInfo authenticator, AppAuthenticatorRequest data) {
        Map<String, String> payload = authenticator.getPayload();
        if (payload == null) {
            payload = new HashMap<>();
            authenticator.setPayload(payload);
        }
        String currentAuthId = payload.get(CURRENT_AUH_ID_KEY);
        int startIndex = 0;
        // A stored id that matches no step leaves startIndex at 0, so the chain restarts from the
        // first step.
        if (!NBlankable.isBlank(currentAuthId)) {
            for (int i = 0; i < subIds.length; i++) {
                if (subIds[i].getId().equals(currentAuthId)) {
                    startIndex = i;
                    break;
                }
            }
        }
        State state = State.FAIL;
        for (int i = startIndex; i < subIds.length; i++) {
            // Each step is resolved through the security service on every call rather than being
            // held by this object.
            AppAuthenticatorComponent currentAuth = securityService.getAuthenticator(subIds[i]).get();
            state = currentAuth.challenge(authenticator, data);
            switch (state) {
                case SUCCESS:{
                    // A success on a step that is not the last stores the next step's id and keeps
                    // looping, so one call can clear several steps; after the last step the key is
                    // removed and success is returned.
                    if(i==subIds.length-1){
                        //last authenticator
                        payload.remove(CURRENT_AUH_ID_KEY);
                        return state;
                    }else{
                        payload.put(CURRENT_AUH_ID_KEY, subIds[i + 1].getId());
                    }
                    break;
                }
                case FAIL:{
                    // Clearing the key on failure makes the next attempt start again at the first
                    // step.
                    payload.remove(CURRENT_AUH_ID_KEY);
                    return state;
                }
                case FAIL_STEP:
                // The stored key is left unchanged, so the next call resumes at this step.
                case PENDING:{
                    return state;
                }
            }
        }
        // With no steps the loop never runs and FAIL is returned.
        return state;
    }
}
