/*
 * Keeps each user's login state and password in AppUserAccessKey records, one per user, key type
 * and key name, and runs logins against them. challenge loads the user's default record (no type,
 * no name) and refuses it while locked. It then hands the record to the authenticator component
 * named by its auth type, updates counters, lockout and payload from the result, and saves it.
 * Password operations change, check, lock and arm reset tokens on the same records. Every read
 * goes through findAccessKey, and every write through findOrCreateAccessKey and saveAccessKey.
 */
package net.obnevex.protos.users.auth.service.impl;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NMaps;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppResourceMessage;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreTraceService;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppPasswordEncoderComponent;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.AppUsersSupplier;
import net.obnevex.protos.core.service.api.security.ChangePasswordRequest;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.spi.security.AppAuthComponent;
import net.obnevex.protos.core.service.spi.security.AppSecurityAuthSPI;
import net.obnevex.protos.core.service.spi.security.AppUserAllowedPermissionsComponent;
import net.obnevex.protos.usersauth.dal.api.AppUserAccessKeyRepo;
import net.obnevex.protos.usersauth.infra.entity.AppUserAccessKey;
import net.obnevex.protos.usersauth.infra.query.AppUserUserAccessKeyQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@AppModule(
        name = "UsersAuth",
        moduleType = AppModuleType.LIB
)
@Service
public class AppAuthComponentImpl implements AppAuthComponent, AppUserAllowedPermissionsComponent, AppSecurityAuthSPI {

    @Autowired
    private AppUserAccessKeyRepo accessKeyRepo;
    /**
     * Optional; without it, permission queries return an empty list.
     */
    @Autowired(required = false)
    private AppUsersSupplier usersSupplier;
    @Autowired
    @Lazy
    private AppCoreTraceService trace;
    @Autowired
    @Lazy
    private AppSecurityService securityService;
    @Autowired
    private AppContext context;

    public AppAuthComponentImpl() {
    }

    @Override
    public List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery request) {
        if (usersSupplier == null) {
            return new ArrayList<>();
        }
        return usersSupplier.findUserRefsByAllowedPermissionsQuery(request);
    }

    /**
     * Reads the default record, with null key type and name, and returns null when the user has
     * none.
     */
    public net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo getAuthenticatorInfo(AppUserRef user) {
        return findAuthenticator(user, null, null).orNull();
    }

    public void setAuthenticatorInfo(AppPrincipal principal, AppUserRef user, net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo info) {
        // The user is stamped on the info first because updateAuthenticator finds or creates the
        // record by the info's own user, key type and key name.
        info.setUser(user);
        updateAuthenticator(info);
    }

    @Override
    public boolean changePassword(ChangePasswordRequest passwordModel) {
        return Sudo.callPrivileged(
                new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {
                        Instant now = Instant.now();
                        // Checks run in this order: both passwords non-blank, the new one
                        // well-formed, then different from the old one, all before any user
                        // lookup.
                        NAssert.requireNamedNonNull(passwordModel, "passwordModel");
                        String oldPassword = passwordModel.getOldPassword();
                        String newPassword = passwordModel.getNewPassword();
                        NAssert.requireNamedNonBlank(oldPassword, "oldPassword");
                        NAssert.requireNamedNonBlank(newPassword, "newPassword");
                        newPassword = validatePassword(newPassword);
                        if (oldPassword.equals(newPassword)) {
                            throw new AppSecurityException("Password does not change", "SECURITY_CHANGEPWD_SAME_VAL");
                        }
                        // The user is always the current principal, and the lookup fails with an
                        // "invalid login" message when that name has no secured user.
                        AppUserData user = findPersistentUser(AppPrincipal.of(), AppPrincipal.of().getUserName());
                        if (user.isEnabled()) {
                            AppUserRef ref = AppUserRef.of(user.getId(), user.getUserName());
                            // The password is checked and written on the default record. A
                            // disabled user falls through to return false, with no trace and no
                            // change.
                            if (isMatchesPassword(ref, null, null, oldPassword)) {
                                trace.addTrace(
                                        new AppTraceData(
                                                new AppResourceMessage(
                                                        "user $name changed password in successfully",
                                                        NMaps.of("name", user.getUserName())
                                                ),
                                                AppPrincipal.of().getTenant(),
                                                now,
                                                "Core",
                                                "ChangePassword",
                                                null,
                                                null,
                                                ref,
                                                AppTraceSeverity.FINER,
                                                AppPrincipal.of().getConnexionInfo().getIp()
                                        )
                                );
                                // The success trace is added before the new password is stored.
                                updatePassword(ref, null, null, newPassword);
                                return true;
                            } else {
                                trace.addTrace(
                                        new AppTraceData(
                                                new AppResourceMessage(
                                                        "user $name failed to change password",
                                                        NMaps.of("name", user.getUserName())
                                                ),
                                                AppPrincipal.of().getTenant(),
                                                now,
                                                "Core",
                                                "ChangePassword",
                                                null,
                                                null,
                                                ref,
                                                AppTraceSeverity.ERROR,
                                                AppPrincipal.of().getConnexionInfo().getIp()
                                        )
                                );
                                // A wrong old password is traced at ERROR severity and then
                                // reported as an exception rather than as a false return.
                                throw new AppSecurityException("Passwords does not match", "SECURITY_CHANGEPWD_NO_MATCH");
                            }
                        }
                        return false;
                    }
                }
        );
    }

    private AppUserData findPersistentUser(AppPrincipal principal, String userName) {
        return securityService.findSecuredUserByUserName(userName)
                .ifEmptyUse(() -> NOptional.ofEmpty(() -> NMsg.ofC("invalid login : %s", userName))).get();
    }

    @GeneratorDiscard("ws")
    public String validatePassword(String newPassword) {
        // Rejects surrounding whitespace: for " abc" the stripped form "abc" differs, so it
        // throws. "a b" passes because only the ends are stripped.
        if (!Objects.equals(NStringUtils.strip(newPassword), newPassword)) {
            throw new IllegalArgumentException("Invalid password");
        }
        // Only the empty string fails here, so any one-character password is accepted.
        if (newPassword.length() < 1) {
            throw new IllegalArgumentException("Password is too short");
        }
        return newPassword;
    }

    @Override
    public void challenge(AppAuthenticatorRequest authenticatorRequest) {
        AppPrincipal principal = AppPrincipal.of();
        LocalDateTime nowDate = LocalDateTime.now();
        AppUserRef user = authenticatorRequest.getUser();
        // The request's time is fixed once and written back, so the component and every step it
        // calls see the same instant, and the lock, success and failure dates all use it.
        Instant now = authenticatorRequest.getNow();
        if (now == null) {
            now = Instant.now();
            authenticatorRequest.setNow(now);
        }
        net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo authenticator = getAuthenticatorInfo(user);
        // A user with no record yet gets a fresh info object, which is created in storage only
        // when one of the branches below saves it.
        if (authenticator == null) {
            authenticator = new net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo();
        }
        String userName = user.getName();
        // A locked account gets the same message and code as a wrong password, and no
        // authenticator is run. A lockedUntil equal to now no longer blocks, because isAfter is
        // strict.
        if (authenticator.getLockedUntil() != null && authenticator.getLockedUntil().isAfter(now)) {
            throw new AppSecurityException("Username or password are incorrect : " + userName, "SECURITY_USER_BAD_PASSWORD");
        }
        AppAuthenticatorComponent auth = securityService.getAuthenticator(authenticator.getAuthType()).get();

        switch (auth.challenge(authenticator, authenticatorRequest)) {
            case SUCCESS: {
                // Success resets the consecutive failure count and clears the payload, so a
                // multi-step authenticator starts from its first step at the next login.
                authenticator.setSuccessCount(authenticator.getSuccessCount() + 1);
                authenticator.setLastStateDate(now);
                authenticator.setLastSuccessDate(now);
                authenticator.setLastFailCount(0);
                authenticator.setPayload(null);
                // The copy is needed because authenticator is reassigned above, so it is not
                // effectively final and cannot be captured by the lambda.
                net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo finalAuthenticator = authenticator;
                trace.runSilently(() -> {
                    setAuthenticatorInfo(principal, user, finalAuthenticator);
                });
                return;
            }
            case FAIL_STEP: {
                // A failed step records the date only: neither failure counter grows and the
                // payload is kept, so the user can retry the same step without moving toward a
                // lock.
                authenticator.setLastStateDate(now);
                authenticator.setLastFailDate(now);
                setAuthenticatorInfo(principal, user, authenticator);
                String msg = authenticator.getPendingMessage();
                if (NBlankable.isBlank(msg)) {
                    msg = "a One Time Password has just been sent to you. Please use it as a password.";
                }
                throw new AppSecurityException(
                        msg,
                        "SECURITY_USER_AUTHENTICATION_PENDING:" + authenticator.getAuthType().getId()
                );
            }
            case FAIL: {
                // failCount is the lifetime total, while lastFailCount counts failures since the
                // last success and drives the lock.
                authenticator.setFailCount(authenticator.getFailCount() + 1);
                authenticator.setLastFailCount(authenticator.getLastFailCount() + 1);
                // Example: with lastFailCount at 2, this failure makes it 3 and locks until now
                // plus five minutes. The count is not reset at lock time, so the first failure
                // after the lock ends makes it 4 and locks again at once.
                if (authenticator.getLastFailCount() >= 3) {
                    authenticator.setLockedUntil(now.plus(5, ChronoUnit.MINUTES));
                }
                authenticator.setLastStateDate(now);
                authenticator.setLastFailDate(now);
                // The payload is cleared so a multi-step login restarts at its first step.
                authenticator.setPayload(null);
                setAuthenticatorInfo(principal, user, authenticator);
                throw new AppSecurityException("Username or password are incorrect : " + userName, "SECURITY_USER_BAD_PASSWORD");
            }
            case PENDING: {
                authenticator.setLastStateDate(now);
                // The payload is saved with the record so the next challenge resumes the pending
                // step.
                setAuthenticatorInfo(principal, user, authenticator);
                trace.addTrace(
                        new AppTraceData(
                                principal,
                                new AppResourceMessage(
                                        "user $name pending log in",
                                        NMaps.of("name", userName)
                                ),
                                now, "Core",
                                "LOGIN",
                                userName,
                                null,
                                AppTraceSeverity.ERROR,
                                user
                        )
                );

                String msg = authenticator.getPendingMessage();
                if (NBlankable.isBlank(msg)) {
                    msg = "a One Time Password has just been sent to you. Please use it as a password.";
                }
                throw new AppSecurityException(
                        msg,
                        "SECURITY_USER_AUTHENTICATION_PENDING:" + authenticator.getAuthType().getId()
                );
            }
        }
    }

    /**
     * Looks up the secured user by user name; the result is empty when no such user exists.
     */
    @Override
    public NOptional<AppUserData> loadUser(String userName) {
        return securityService.findSecuredUserByUserName(userName).ifEmptyUse(
                () -> NOptional.ofEmpty(() -> NMsg.ofC("missing login : %s", userName))
        );
    }

    @Override
    public void updateAuthenticator(AppAuthenticatorInfo value) {
        // Copies every state field of the info onto the matching record. Password, encoder and
        // password date are not part of the info and stay as stored.
        NAssert.requireNamedNonNull(value, "authenticator");
        AppUserAccessKey key = findOrCreateAccessKey(value.getUser(), value.getKeyType(), value.getKeyName());
        key.setAuthenticatorType(value.getAuthType());
        key.setLastSuccessDate(value.getLastSuccessDate());
        key.setLastFailDate(value.getLastFailDate());
        key.setLastStateDate(value.getLastStateDate());
        key.setPendingMessage(value.getPendingMessage());
        key.setPayload(value.getPayload());
        key.setSuccessCount(value.getSuccessCount());
        key.setFailCount(value.getFailCount());
        key.setLastFailCount(value.getLastFailCount());
        key.setLockedUntil(value.getLockedUntil());
        key.setEnabled(value.isEnabled());
        key.setRetypePassword(value.getRetypePassword());
        key.setValidUntil(value.getValidUntil());
        key.setIpWhitelist(value.getIpWhitelist());
        key.setScopes(value.getScopes());
        saveAccessKey(key);
    }

    @Override
    public NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef ref, String authType, String authUser) {
        // The mapping mirrors updateAuthenticator, so a record read here and written back keeps
        // its state fields unchanged.
        AppUserAccessKey key = findAccessKey(ref, authType, authUser);
        if (key == null) {
            return NOptional.ofNamedEmpty("authenticator of " + ref);
        }
        return NOptional.of(new AppAuthenticatorInfo(
                key.getUser(), key.getKeyType(), key.getName(), key.getAuthenticatorType(),
                key.getLastSuccessDate(), key.getLastFailDate(), key.getLastStateDate(),
                key.getPendingMessage(), key.getPayload(),
                key.getSuccessCount(), key.getFailCount(), key.getLastFailCount(),
                key.getLockedUntil(), key.isEnabled(), key.getRetypePassword(),
                key.getValidUntil(), key.getIpWhitelist(), key.getScopes()
        ));
    }

    @Override
    public void updatePassword(AppUserRef ref, String authType, String authUser, String newPassword) {
        NAssert.requireNamedNonBlank(newPassword, "password");
        AppUserAccessKey key = findOrCreateAccessKey(ref, authType, authUser);
        // Encodes with the default encoder and stores its name on the record, so isMatchesPassword
        // later checks with the encoder that made the hash even if the default changes. Lock and
        // failure counters are left as they are.
        AppPasswordEncoderComponent encoder = securityService.getPasswordEncoder(null);
        key.setPassword(encoder.encode(newPassword));
        key.setPasswordEncoder(encoder.getName());
        key.setPasswordLastUpdatedDate(Instant.now());
        saveAccessKey(key);
    }

    @Override
    public void lockPassword(AppUserRef ref, String authType, String authUser, Instant expiryTime) {
        // Creates the record when it is missing, so a user can be locked before any password is
        // set; unlock below does nothing when the record is missing.
        AppUserAccessKey key = findOrCreateAccessKey(ref, authType, authUser);
        key.setLockedUntil(expiryTime);
        saveAccessKey(key);
    }

    @Override
    public void unlockPassword(AppUserRef ref, String authType, String authUser) {
        AppUserAccessKey key = findAccessKey(ref, authType, authUser);
        if (key != null) {
            key.setLockedUntil(null);
            saveAccessKey(key);
        }
    }

    /**
     * A key type and user that the user holds no key for are checked against the user's default
     * key (no type, no name), the one that updatePassword(ref, newPassword) writes.
     */
    @Override
    public boolean isMatchesPassword(AppUserRef userRef, String authType, String authUser, String password) {
        AppUserAccessKey key = findAccessKey(userRef, authType, authUser);
        if (key == null) {
            // Only an absent record falls back. A record that exists but has no password returns
            // false without trying the default one.
            key = findAccessKey(userRef, null, null);
        }
        if (key == null || NBlankable.isBlank(key.getPassword()) || password == null) {
            return false;
        }
        // The lock is compared with the current clock, not with a request time.
        if (key.getLockedUntil() != null && key.getLockedUntil().isAfter(Instant.now())) {
            return false;
        }
        return securityService.getPasswordEncoder(key.getPasswordEncoder()).matchesHash(password, key.getPassword());
    }

    @Override
    public AppAuthenticatorChallenge armPasswordChallenge(AppUserRef userRef, String authType, String authUser, Instant expiryTime) {
        // Sixteen random bytes give a 22-character URL-safe Base64 token, since 128 bits need 22
        // six-bit characters once padding is dropped.
        byte[] tokenBytes = new byte[16];
        new SecureRandom().nextBytes(tokenBytes);
        AppAuthenticatorChallenge challenge = new AppAuthenticatorChallenge(
                Base64.getUrlEncoder().withoutPadding().encodeToString(tokenBytes),
                expiryTime == null ? Instant.now().plus(24, ChronoUnit.HOURS) : expiryTime
        );
        AppUserAccessKey key = findOrCreateAccessKey(userRef, authType, authUser);
        // Replaces any challenge already armed on this record, so only the latest token is held.
        key.setRetypePassword(challenge);
        saveAccessKey(key);
        return challenge;
    }

    @Override
    public boolean disarmPasswordChallenge(AppUserRef userRef, String authType, String authUser) {
        AppUserAccessKey key = findAccessKey(userRef, authType, authUser);
        // Returns false when there is nothing to disarm, and touches storage only when a challenge
        // was set.
        if (key == null || key.getRetypePassword() == null) {
            return false;
        }
        key.setRetypePassword(null);
        saveAccessKey(key);
        return true;
    }

    /**
     * The old password is either the current one or the token of an armed, unexpired password
     * challenge (reset by email), which is then disarmed.
     */
    @Override
    public void changePassword(AppUserRef userRef, String authType, String authUser, String oldPassword, String newPassword) {
        AppUserAccessKey key = findAccessKey(userRef, authType, authUser);
        AppAuthenticatorChallenge armed = key == null ? null : key.getRetypePassword();
        // The token is looked for only on the exact record, with no fallback to the default one,
        // while the password check below does fall back.
        boolean byToken = armed != null && armed.accepts(oldPassword);
        if (!byToken && !isMatchesPassword(userRef, authType, authUser, oldPassword)) {
            throw new AppSecurityException("Passwords does not match", "SECURITY_CHANGEPWD_NO_MATCH");
        }
        updatePassword(userRef, authType, authUser, newPassword);
        // The token is disarmed only after the new password is saved, and only when the token was
        // what allowed the change.
        if (byToken) {
            disarmPasswordChallenge(userRef, authType, authUser);
        }
    }

    private AppUserAccessKey findAccessKey(AppUserRef ref, String authType, String authUser) {
        // Loads all records of the user and filters them in memory. Objects.equals makes a null
        // type or name match only null, and the first match wins if several records share a type
        // and name.
        NAssert.requireNamedNonBlank(ref, "user");
        for (AppUserAccessKey key : accessKeyRepo.findByQuery(new AppUserUserAccessKeyQuery().whereUser().is(ref))) {
            if (Objects.equals(key.getKeyType(), authType) && Objects.equals(key.getName(), authUser)) {
                return key;
            }
        }
        return null;
    }

    private AppUserAccessKey findOrCreateAccessKey(AppUserRef ref, String authType, String authUser) {
        AppUserAccessKey key = findAccessKey(ref, authType, authUser);
        if (key == null) {
            // The new record has no id and is not stored until saveAccessKey is called, which then
            // adds it rather than updating it.
            key = new AppUserAccessKey();
            key.setUser(ref);
            key.setKeyType(authType);
            key.setName(authUser);
        }
        return key;
    }

    private void saveAccessKey(AppUserAccessKey key) {
        if (key.getId() == null) {
            accessKeyRepo.add(key);
        } else {
            accessKeyRepo.update(key);
        }
    }
}
