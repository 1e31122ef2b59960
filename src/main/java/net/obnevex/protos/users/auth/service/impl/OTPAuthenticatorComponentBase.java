/*
 * Runs the two-step one-time-code check for one authenticator id. The state between steps lives
 * only in the caller's AppAuthenticatorInfo payload, so that payload must survive from one
 * challenge to the next. pushNewToken makes a six-digit code valid for ten minutes, stores it,
 * then hands it to the subclass through pushToken. Subclasses supply only the delivery.
 */
package net.obnevex.protos.users.auth.service.impl;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;

/**
 * One Time Password factor: the first challenge sends a fresh code (PENDING); the next one
 * checks the given password against it (SUCCESS), or sends a new code when it is wrong or out of
 * date (FAIL_STEP). The pending code and its expiry are kept in the authenticator's payload.
 */
public abstract class OTPAuthenticatorComponentBase implements AppAuthenticatorComponent {
    /**
     * Payload key for the pending code. Its value is blank or missing whenever no code is pending.
     */
    private static final String CODE_KEY = "OTPAuthenticatorComponent_code";
    /**
     * Payload key for the expiry instant, stored as Instant.toString text and read back with
     * Instant.parse.
     */
    private static final String EXPIRE_KEY = "OTPAuthenticatorComponent_expire";
    /**
     * One static SecureRandom is shared by every instance to draw the codes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private final AppAuthenticatorRef id;

    protected OTPAuthenticatorComponentBase(AppAuthenticatorRef id) {
        this.id = id;
    }

    @Override
    public AppAuthenticatorRef getId() {
        return id;
    }

    @Override
    public State challenge(AppAuthenticatorInfo authenticator, AppAuthenticatorRequest data) {
        Map<String, String> payload = authenticator.getPayload();
        // A null payload is replaced by a new map attached to the authenticator, so the keys
        // written below are kept on it.
        if (payload == null) {
            payload = new HashMap<>();
            authenticator.setPayload(payload);
        }
        // A time given in the request overrides the clock. With now 12:09:59Z and expiry 12:10:00Z
        // the code still passes, but at 12:10:00Z isBefore is false and a new code is sent.
        Instant now = data.getNow() == null ? Instant.now() : data.getNow();
        String code = payload.get(CODE_KEY);
        if (NBlankable.isBlank(code)) {
            pushNewToken(payload, now, data);
            return State.PENDING;
        }
        boolean valid = now.isBefore(Instant.parse(payload.get(EXPIRE_KEY)));
        // Both the time and the text must match. A null password never equals a stored code.
        if (valid && code.equals(data.getPassword())) {
            // Both keys are cleared on success, so the next challenge starts over and returns
            // PENDING.
            payload.remove(CODE_KEY);
            payload.remove(EXPIRE_KEY);
            return State.SUCCESS;
        }
        // A wrong or expired answer overwrites both keys, so the earlier code stops being
        // accepted.
        pushNewToken(payload, now, data);
        return State.FAIL_STEP;
    }

    private void pushNewToken(Map<String, String> payload, Instant now, AppAuthenticatorRequest data) {
        // nextInt(1_000_000) gives 0 to 999999, and %06d pads to six digits, so 4217 becomes
        // "004217".
        TFAChallenge challenge = new TFAChallenge(
                String.format("%06d", RANDOM.nextInt(1_000_000)),
                now.plus(10, ChronoUnit.MINUTES)
        );
        // The code and expiry are stored before pushToken runs.
        payload.put(CODE_KEY, challenge.getPassword());
        payload.put(EXPIRE_KEY, challenge.getExpire().toString());
        pushToken(challenge, data);
    }

    /**
     * Hands the new code to the user (by mail, message...).
     */
    protected abstract void pushToken(TFAChallenge challenge, AppAuthenticatorRequest data);

    /**
     * Immutable pair of a code and its expiry, passed to pushToken.
     */
    public static class TFAChallenge {
        private final String password;
        private final Instant expire;

        public TFAChallenge(String password, Instant expire) {
            this.password = password;
            this.expire = expire;
        }

        public String getPassword() {
            return password;
        }

        public Instant getExpire() {
            return expire;
        }
    }
}
