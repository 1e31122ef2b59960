package net.obnevex.protos.users.auth.service.impl;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NMaps;
import net.obnevex.nuts.util.NMsg;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppResourceMessage;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreTraceService;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.service.api.security.AppPasswordEncoderComponent;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.ChangePasswordRequest;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.spi.security.AppAuthComponent;
import net.obnevex.protos.core.service.spi.security.AppUserAllowedPermissionsComponent;
import net.obnevex.protos.extensions.usersecurity.service.api.AppUsersSupplier;
import net.obnevex.protos.extensions.usersecurity.service.api.UserSecuritySupplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppAuthComponentImpl implements AppAuthComponent, AppUserAllowedPermissionsComponent {

    @Autowired(required = false)
    private UserSecuritySupplier userSecuritySupplier;
    @Autowired(required = false)
    private AppUsersSupplier usersSupplier;
    @Autowired
    private AppCoreTraceService trace;
    @Autowired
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

    @Override
    public net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo getAuthenticatorInfo(AppUserRef user) {
        NAssert.requireNonNull(userSecuritySupplier, "userSecuritySupplier implementation");
        AppUserData u = userSecuritySupplier.findSecuredUserByRef(user).get();
        return u.getAuthenticator();
    }

    @Override
    public void setAuthenticatorInfo(AppPrincipal principal, AppUserRef user, net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo info) {
        NAssert.requireNonNull(userSecuritySupplier, "userSecuritySupplier implementation");
        userSecuritySupplier.updateUserAppAuthenticatorInfo(user, info);
    }

    @Override
    public boolean changePassword(ChangePasswordRequest passwordModel) {
        return Sudo.callAsRoot(
                new Supplier<Boolean>() {
                    @Override
                    public Boolean get() {
                        Instant now = Instant.now();
                        NAssert.requireNonNull(passwordModel, "passwordModel");
                        String oldPassword = passwordModel.getOldPassword();
                        String newPassword = passwordModel.getNewPassword();
                        NAssert.requireNonBlank(oldPassword, "oldPassword");
                        NAssert.requireNonBlank(newPassword, "newPassword");
                        newPassword = validatePassword(newPassword);
                        if (oldPassword.equals(newPassword)) {
                            throw new AppSecurityException("Password does not change", "SECURITY_CHANGEPWD_SAME_VAL");
                        }
                        AppUserData user = findPersistentUser(AppPrincipal.of(), AppPrincipal.of().getUserName());
                        if (user.isEnabled()) {
                            String storedPassword = user.getPassword();
                            AppPasswordEncoderComponent h = securityService.getPasswordEncoder(user.getPasswordEncoder());
                            AppUserRef ref = AppUserRef.of(user.getId(), user.getUserName());
                            if (h.matchesHash(oldPassword, storedPassword)) {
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
                                NAssert.requireNonNull(userSecuritySupplier, "userSecuritySupplier implementation");
                                userSecuritySupplier.updateUserPassword(ref, newPassword);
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
                                throw new AppSecurityException("Passwords does not match", "SECURITY_CHANGEPWD_NO_MATCH");
                            }
                        }
                        return false;
                    }
                }
        );
    }

    private AppUserData findPersistentUser(AppPrincipal principal, String userName) {
        NAssert.requireNonNull(userSecuritySupplier, "userSecuritySupplier implementation");
        return userSecuritySupplier.findSecuredUserByUserName(userName)
                .ifEmptyUse(() -> NOptional.ofEmpty(() -> NMsg.ofC("invalid login : %s", userName))).get();
    }

    @GeneratorDiscard("ws")
    public String validatePassword(String newPassword) {
        if (!Objects.equals(NStringUtils.trim(newPassword), newPassword)) {
            throw new IllegalArgumentException("Invalid password");
        }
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
        Instant now = authenticatorRequest.getNow();
        if (now == null) {
            now = Instant.now();
            authenticatorRequest.setNow(now);
        }
        net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo authenticator = getAuthenticatorInfo(user);
        if (authenticator == null) {
            authenticator = new net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo();
        }
        String userName = user.getName();
        if (authenticator.isLocked()) {
            throw new AppSecurityException("Username or password are incorrect : " + userName, "SECURITY_USER_BAD_PASSWORD");
        }
        AppAuthenticatorComponent auth = securityService.getAuthenticator(authenticator.getType()).get();

        switch (auth.challenge(authenticator, authenticatorRequest)) {
            case SUCCESS: {
                authenticator.setSuccessCount(authenticator.getSuccessCount() + 1);
                authenticator.setLastStateDate(now);
                authenticator.setLastSuccessDate(now);
                authenticator.setLastFailCount(0);
                authenticator.setPayload(null);
                net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo finalAuthenticator = authenticator;
                trace.runSilently(() -> {
                    setAuthenticatorInfo(principal, user, finalAuthenticator);
                });
                return;
            }
            case FAIL_STEP: {
                authenticator.setLastStateDate(now);
                authenticator.setLastFailDate(now);
                setAuthenticatorInfo(principal, user, authenticator);
                String msg = authenticator.getPendingMessage();
                if (NBlankable.isBlank(msg)) {
                    msg = "a One Time Password has just been sent to you. Please use it as a password.";
                }
                throw new AppSecurityException(
                        msg,
                        "SECURITY_USER_AUTHENTICATION_PENDING:" + authenticator.getType().getId()
                );
            }
            case FAIL: {
                authenticator.setFailCount(authenticator.getFailCount() + 1);
                authenticator.setLastFailCount(authenticator.getLastFailCount() + 1);
                if (authenticator.getLastFailCount() >= 3) {
                    authenticator.setLocked(true);
                }
                authenticator.setLastStateDate(now);
                authenticator.setLastFailDate(now);
                authenticator.setPayload(null);
                setAuthenticatorInfo(principal, user, authenticator);
                throw new AppSecurityException("Username or password are incorrect : " + userName, "SECURITY_USER_BAD_PASSWORD");
            }
            case PENDING: {
                authenticator.setLastStateDate(now);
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
                        "SECURITY_USER_AUTHENTICATION_PENDING:" + authenticator.getType().getId()
                );
            }
        }
    }

    /**
     * Looks up the secured user by user name; the result is empty when no such user exists.
     */
    @Override
    public NOptional<AppUserData> loadUser(String userName) {
        NAssert.requireNonNull(userSecuritySupplier, "userSecuritySupplier implementation");
        return userSecuritySupplier.findSecuredUserByUserName(userName).ifEmptyUse(
                () -> NOptional.ofEmpty(() -> NMsg.ofC("missing login : %s", userName))
        );
    }

}
