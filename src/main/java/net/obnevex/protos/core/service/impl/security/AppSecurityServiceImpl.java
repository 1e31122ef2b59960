/*
 * Authenticates users, builds the principal objects that carry their identity, token, groups,
 * permissions and home institutions, and answers permission questions about the current principal.
 * A login first validates the tenant subscription and the user through the first injected
 * user-supplier SPI. An authenticator component then challenges the password, and each outcome is
 * written back to the user's authenticator record through the first injected auth SPI. On success
 * the token provider issues a token, and the token and user data are wrapped into a principal.
 * Password reset, creation and change go through the same auth SPI, using an armed retype-password
 * challenge as the one-time proof. The three SPI lists are checked at startup and each is resolved
 * on first use.
 */
package net.obnevex.protos.core.service.impl.security;

import jakarta.annotation.PostConstruct;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NMaps;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.decorator.WithPermissions;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.AppResourceMessage;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.core.infra.model.CreatePrincipalRequest;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.model.security.AppUserGroupExpression;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.model.security.ChangePasswordReq;
import net.obnevex.protos.core.infra.model.security.CreatePasswordRequest;
import net.obnevex.protos.core.infra.model.security.LoginRequest;
import net.obnevex.protos.core.infra.security.AppAnonymousPrincipal;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.infra.security.AppCreateTokenRequest;
import net.obnevex.protos.core.infra.security.AppPrincipalStack;
import net.obnevex.protos.core.infra.security.AppUnknownUserPrincipal;
import net.obnevex.protos.core.infra.security.AppUserGroupDto;
import net.obnevex.protos.core.infra.security.AppUserImpersonatePrincipal;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.infra.util.StringUtils;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppCoreTraceService;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.AppResourceMessagesService;
import net.obnevex.protos.core.service.api.model.AppUserAndPrincipal;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorFactoryComponent;
import net.obnevex.protos.core.service.api.security.AppHomeInstitutionComponent;
import net.obnevex.protos.core.service.api.security.AppPasswordEncoderComponent;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.AppTokenClaims;
import net.obnevex.protos.core.service.api.security.AppTokenProvider;
import net.obnevex.protos.core.service.api.security.AppUserConnexionInterceptor;
import net.obnevex.protos.core.service.api.security.AppUsernameData;
import net.obnevex.protos.core.service.api.security.AppUsersSupplier;
import net.obnevex.protos.core.service.api.security.ChangePasswordRequest;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.spi.AppCliInfoProvider;
import net.obnevex.protos.core.service.spi.security.AppResetPasswordListener;
import net.obnevex.protos.core.service.spi.security.AppSecurityAuthSPI;
import net.obnevex.protos.core.service.spi.security.AppSecurityGroupSupplierSPI;
import net.obnevex.protos.core.service.spi.security.AppSecurityUserSupplierSPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Spring singleton that all security calls route through; per-request identity is never stored in
 * fields but read from AppPrincipal.of(), so the bean's own state is limited to injected
 * collaborators and lazily resolved caches.
 */
@Component
@AppService(module = "Core")
public class AppSecurityServiceImpl implements AppSecurityService {

    private static final Logger LOG = LoggerFactory.getLogger(AppSecurityServiceImpl.class);

    @Autowired
    private AppResourceMessagesService messages;

    @Autowired(required = false)
    private AppCliInfoProvider appCliInfoProvider;


    @Autowired
    @Lazy
    private AppModuleManager moduleManager;
    @Autowired
    @Lazy
    private AppTokenProvider tokenProvider;
    @Autowired(required = false)
    @Lazy
    private Map<String, AppHomeInstitutionComponent> coreHomeInstitutionComponents;
    @Autowired(required = false)
    @Lazy
    private List<AppUserConnexionInterceptor> userConnexionInterceptorList;
    @Autowired
    @Lazy
    private AppCoreTraceService trace;
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private AppContext appContext;
    private final ScheduledExecutorService executorService = Executors.newScheduledThreadPool(5);
    @Autowired
    @Lazy
    private AppPasswordEncoder passwordEncoder;
    @Autowired(required = false)
    @Lazy
    private List<AppAuthenticatorComponent> appAuthenticatorComponents;

    /**
     * Authenticators keyed by their id string, built on first use from appAuthenticatorComponents
     * and later extended with the ones that factories create on demand.
     */
    private Map<String, AppAuthenticatorComponent> authenticatorComponentsMap;
    @Autowired(required = false)
    private List<AppAuthenticatorFactoryComponent> authenticatorFactories;

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired(required = false)
    private AppUsersSupplier usersSupplier;
    @Autowired
    private AppContext context;

    @Autowired(required = false)
    private List<AppSecurityUserSupplierSPI> availableSecurityUserSupplierSPIs;
    /**
     * Cache of the first element of availableSecurityUserSupplierSPIs, filled on first call of
     * getSecurityUserSupplierSPI; the other elements of the list are never consulted.
     */
    private AppSecurityUserSupplierSPI resolvedSecurityUserSupplierSPI;

    @Autowired(required = false)
    private List<AppSecurityAuthSPI> availableSecurityAuthSPIs;
    /**
     * Cache of the first auth SPI, used for every authenticator, password and challenge operation
     * below.
     */
    private AppSecurityAuthSPI resolvedSecurityAuthSPI;


    @Autowired(required = false)
    private List<AppSecurityGroupSupplierSPI> availableSecurityGroupSPIs;
    /**
     * Cache of the first group SPI, used only for loading groups and permissions.
     */
    private AppSecurityGroupSupplierSPI resolvedSecurityGroupSPI;

    @GeneratorDiscard(value = "ws")
    public AppPrincipal getPrincipal() {
        // Takes the principal currently bound, if any; its absence is reported as an
        // IllegalArgumentException rather than an anonymous principal.
        AppPrincipal principal = AppPrincipal.get().orNull();
        if (principal != null) {
            return principal;
        }
        throw new IllegalArgumentException("not yet started");
    }

    public String getClientIp() {
        return appCliInfoProvider == null ? null : appCliInfoProvider.getClientIp();
    }

    @GeneratorDiscard(value = "ws")
    public boolean acceptCurrentUserByProfileExpression(String profileExpression) {
        // Returns true for every expression, so every caller that relies on it, such as
        // isObjectWithPermissionsAllowed with a profile expression, grants access whenever a
        // non-blank expression is given.
        return true;
    }

    @GeneratorDiscard(value = "ws")
    public boolean acceptUserByProfileExpression(String userLogin, AppUserGroupExpression profileExpression) {
        return true;
    }

    @GeneratorDiscard(value = "ws")
    public AppUserGroupExpression parseUserGroupExpression(String profileExpression) {
        // Null and whitespace-only expressions both yield null instead of an expression object, so
        // callers only need one check for "no expression".
        if (profileExpression == null) {
            return null;
        }
        if (profileExpression.trim().isEmpty()) {
            return null;
        }
        return new AppUserGroupExpressionImpl(profileExpression);
    }

    @GeneratorDiscard(value = "ws")
    public AppPrincipal getAnonymousPrincipal(String tenant) {
        // The tenant lookup is unwrapped with get, so an unknown tenant id does not produce a
        // principal.
        return new AppAnonymousPrincipal(appContext.findTenantInfoById(tenant).get());
    }

    @GeneratorDiscard(value = "ws")
    public AppPrincipal getAnonymousPrincipal() {
        // Builds an anonymous principal whose tenant info has blank text fields and empty
        // collections, so it is bound to no real tenant.
        return new AppAnonymousPrincipal(new AppTenantInfo("", "", "", "", "", "", Collections.emptySet(), Collections.emptyMap(),Collections.emptySet()));
    }

    /**
     * Chooses the home-institution component in three steps: a tenant property naming a bean in
     * coreHomeInstitutionComponents, then the first bean in that map, then an inline fallback
     * returning a single "default" ref. For example, with the property set to " campus " the bean
     * named "campus" is used, and a missing bean fails instead of falling through.
     */
    private AppHomeInstitutionComponent resolveAppAppHomeInstitutionComponent() {
        // The tenant comes from the current principal, so this must run after a principal is
        // bound; an unknown tenant config makes get fail.
        AppTenantConfigInfo tenantConfig = appContext.findTenantConfigInfo(AppPrincipal.of().getTenant()).get();
        Map<String, String> properties = tenantConfig.getProperties();
        if (properties != null) {
            String institutionName = properties.get("Security.AppHomeInstitutionComponent");
            if (!NBlankable.isBlank(institutionName)) {
                // The property value is trimmed before the lookup and in the error message, so
                // surrounding spaces in the configuration do not matter.
                AppHomeInstitutionComponent component = coreHomeInstitutionComponents == null ? null : coreHomeInstitutionComponents.get(institutionName.trim());
                if (component == null) {
                    throw new AppSecurityException("invalid " + AppPrincipal.of().getTenant() + "::Security.AppHomeInstitutionComponent=" + institutionName.trim());
                }
                return component;
            }
        }
        if (coreHomeInstitutionComponents != null) {
            // Returns on the first iteration; with several beans and no property, which one wins
            // depends on the map's iteration order.
            for (AppHomeInstitutionComponent value : coreHomeInstitutionComponents.values()) {
                return value;
            }
        }
        return new AppHomeInstitutionComponent() {
            @Override
            public List<AppHomeInstitutionRef> findDefaultHomeInstitutions(String userName) {
                return List.of(AppHomeInstitutionRef.of("default"));
            }
        };
    }

    public NOptional<AppHomeInstitutionRef> findDefaultHomeInstitution() {
        // Wraps the first element of the default list; an empty list gives an empty optional named
        // "home institution".
        return NOptional.ofNamedFirst(findDefaultHomeInstitutions(), "home institution");
    }

    public List<AppHomeInstitutionRef> findDefaultHomeInstitutions() {
        // Passes a null user name, so components must accept null and return tenant-wide defaults.
        return findDefaultHomeInstitutions((String) null);
    }

    public List<AppHomeInstitutionRef> findDefaultHomeInstitutions(String userName) {
        return resolveAppAppHomeInstitutionComponent().findDefaultHomeInstitutions(userName);
    }

    /**
     * Runs the full validity checks and wraps the result with null principal, client and realm;
     * login fills client and realm afterwards.
     */
    private AppUserAndPrincipal resolveUserAndCheckValidity(String tenant, String userName, AppCallInfo info, Instant now) {
        AppUserData user = resolveValidUserData(tenant, userName, info, now);
        return new AppUserAndPrincipal(user.getTenantId(), user, user.isAdmin(), null, null, null);
    }

    /**
     * Validates the user exactly as a login would, but takes the token from the caller instead of
     * asking the token provider for one.
     */
    public AppPrincipal createPrincipal(String tenant, String userName, String token, AppCallInfo info, Instant now) {
        AppUserData user = resolveValidUserData(tenant, userName, info, now);
        return createPrincipal(token,
                new AppUserAndPrincipal(user.getTenantId(), user, user.isAdmin(), null, null, null), info);

    }

    public AppPrincipal createPrincipal(CreatePrincipalRequest request) {
        // Same flow as the overload above, with every argument read from the request object.
        AppUserData user = resolveValidUserData(request.getTenant(), request.getUserName(), request.getInfo(), request.getNow());
        return createPrincipal(request.getToken(),
                new AppUserAndPrincipal(user.getTenantId(), user, user.isAdmin(), null, null, null), request.getInfo());
    }

    /**
     * Validation order: tenant subscription, then user existence, then admin status, then enabled
     * and locked flags for non-admins, and finally home institutions. Any failure throws an
     * AppSecurityException with a specific error code, and on success the returned user has its
     * admin flag, tenant id and home institutions set.
     */
    public AppUserData resolveValidUserData(String tenant, String userName, AppCallInfo info, Instant now) {
        if (now == null) {
            // A null instant means "now"; it is only used as the trace timestamp here.
            now = Instant.now();
        }
        AppTenantConfigInfo tenantConfig = appContext.findTenantConfigInfo(tenant).get();
        // A disabled subscription blocks every user of the tenant, admins included, before the
        // user is even looked up.
        if (!moduleManager.isValidTenantSubscription(tenantConfig)) {
            throw new AppSecurityException("tenant subscription is disabled", "SECURITY_TENANT_DISABLED");
        }
        // detectTenant splits the given login into user name and tenant; only the user-name part
        // is used for the lookup, and the tenant part is stored on the user below.
        AppUsernameData usernameData = appContext.detectTenant(userName, info, tenant);
        AppUserData user = loadUser(usernameData.getUserName()).orNull();
        if (user == null) {
            // Traces the failed attempt with a placeholder user ref, since no real user record
            // exists to reference.
            trace.addTrace(new AppTraceData(
                    AppPrincipal.of(),
                    new AppResourceMessage("unknown user $name failed to log in",
                            NMaps.of("name", userName)),
                    now,
                    "Core",
                    "LOGIN",
                    userName,
                    null,
                    AppTraceSeverity.ERROR, new AppUserRef("unknown", userName, "unknown", "unknown",
                    null)
            ));
            // Uses the same message and code as a wrong password, so a caller cannot tell an
            // unknown login from a bad password.
            throw new AppSecurityException("Username or password are incorrect : " + userName, "SECURITY_USER_BAD_PASSWORD");
        }
        // Admin status is evaluated against the current principal's tenant, not against the tenant
        // detected from the login.
        boolean admin = appContext.isAdminUser(user, AppPrincipal.of().getTenant());
        user.setAdmin(admin);
        user.setTenantId(usernameData.getTenantId());
        // Admins skip the enabled and locked checks; non-admins keep their own home institutions
        // and get defaults only when they have none, while admins always get the defaults.
        if (!admin) {
            if (!user.isEnabled()) {
                throw new AppSecurityException("User account is disabled", "SECURITY_USER_DISABLED");
            }
            if (user.isLocked()) {
                throw new AppSecurityException("User account is blocked", "SECURITY_USER_BLOCKED");
            }

            if (user.getHomeInstitutions() == null || user.getHomeInstitutions().isEmpty()) {
                List<AppHomeInstitutionRef> defaultHomeInstitutions = findDefaultHomeInstitutions(user.getUserName());
                user.setHomeInstitutions(defaultHomeInstitutions);
            }
        } else {
            List<AppHomeInstitutionRef> defaultHomeInstitutions = findDefaultHomeInstitutions(user.getUserName());
            user.setHomeInstitutions(defaultHomeInstitutions);
        }
        return user;
    }

    @GeneratorDiscard(value = "ws")
    public AppPrincipal getPrincipal(String login, String tenant, AppCallInfo info) {
        // Builds a password-less request and logs in with checkPassword false, so no challenge
        // runs and no success trace or interceptor call happens.
        LoginRequest request = new LoginRequest();
        request.setUsername(login);
        request.setTenant(tenant);
        request.setInfo(info);
        return login(request, false);
    }

    @GeneratorDiscard(value = "ws")
    public AppPrincipal login(LoginRequest loginRequest) {
        // Regular login path: the password is always challenged.
        return login(loginRequest, true);
    }

    @GeneratorDiscard(value = "ws")
    public AppPrincipal login(LoginRequest loginRequest, boolean checkPassword) {
        // The whole login runs inside Sudo.callAsTenant for the request's tenant, and the body
        // reads the tenant back from AppPrincipal.of() rather than from the request.
        return Sudo.callAsTenant(loginRequest.getTenant(), new Supplier<AppPrincipal>() {
            @Override
            public AppPrincipal get() {
                Instant now = Instant.now();
                LocalDateTime lastLogin = LocalDateTime.now();
                // Unknown, disabled or locked users throw here, before any password check, and
                // those errors never reach the impersonation branch.
                AppUserAndPrincipal userAndPrincipal = resolveUserAndCheckValidity(AppPrincipal.of().getTenant(), loginRequest.getUsername(), loginRequest.getInfo(), now);
                // Client and realm are copied so the token created at the end carries them.
                userAndPrincipal.setClient(loginRequest.getClient());
                userAndPrincipal.setRealm(loginRequest.getRealm());
                if (checkPassword) {
                    AppAuthenticatorRequest authRequest = new AppAuthenticatorRequest(
                            AppPrincipal.of(),
                            userAndPrincipal.getUser().toRef()
                            , loginRequest.getClient()
                            , loginRequest.getRealm()
                            , loginRequest.getPassword()
                            , userAndPrincipal.isAdmin(), loginRequest.getInfo(), now);
                    try {
                        // challenge returns normally only for a success or an unlisted outcome;
                        // every other outcome throws, which routes to the catch below.
                        challenge(authRequest);
                    } catch (RuntimeException ex) {
                        boolean impersonated = false;
                        // Only a bad-password failure with a non-null password may be an
                        // impersonation attempt; pending and other errors go straight to the
                        // failure handling.
                        if (ex instanceof AppSecurityException && ((AppSecurityException) ex).getErrorCode().equals("SECURITY_USER_BAD_PASSWORD")
                                && loginRequest.getPassword() != null
                        ) {
                            AppUserAndPrincipal impersonation = tryImpersonate(userAndPrincipal, loginRequest.getPassword(), loginRequest.getInfo(), loginRequest.getTenant(), now);
                            // On a successful impersonation the exception is swallowed and the
                            // login continues as the target user, not as the admin; the warning
                            // trace records both names.
                            if (impersonation != null) {
                                impersonated = true;
                                trace.addTrace(new AppTraceData(
                                        AppPrincipal.of(),
                                        new AppResourceMessage("user $username was successfully impersonated by $impersonator",
                                                NMaps.of("username", loginRequest.getUsername(), "impersonator", impersonation.getUser().getUserName())),
                                        now,
                                        "Core",
                                        "LOGIN",
                                        loginRequest.getUsername(),
                                        userAndPrincipal.getUser().toRef().getId(),
                                        AppTraceSeverity.WARNING, userAndPrincipal.getUser().toRef()
                                ));
                            }
                        }
                        // Records the failure, notifies interceptors, then rethrows the original
                        // exception so the caller sees the real error code.
                        if (!impersonated) {
                            trace.addTrace(new AppTraceData(
                                    AppPrincipal.of(),
                                    new AppResourceMessage("user $username failed to log in",
                                            NMaps.of("username", loginRequest.getUsername())),
                                    now,
                                    "Core",
                                    "LOGIN",
                                    loginRequest.getUsername(),
                                    userAndPrincipal.getUser().toRef().getId(),
                                    AppTraceSeverity.ERROR, userAndPrincipal.getUser().toRef()
                            ));
                            // Each interceptor is called in turn; an exception from one is only
                            // logged, so it neither stops the others nor replaces the original
                            // failure.
                            if (userConnexionInterceptorList != null) {
                                for (AppUserConnexionInterceptor interceptor : userConnexionInterceptorList) {
                                    AppUserData theUser = userAndPrincipal.getUser();
                                    try {
                                        interceptor.onUserLoginFailed(theUser);
                                    } catch (Exception ex2) {
                                        LOG.error("unable to send email \"{}\" to account {} : {}",
                                                "Login Failure", theUser == null ? null : theUser.getUserName(), ex2);
                                    }
                                }
                            }
                            throw ex;
                        }
                    }
                }
                // Issues a token and builds the principal for the user being logged in, using the
                // client and realm set above.
                AppPrincipal newPrincipal = getPrincipal(userAndPrincipal.getUser(), loginRequest.getInfo(), userAndPrincipal.getClient(), userAndPrincipal.getRealm());
                // Success trace and interceptor notifications only happen for password-checked
                // logins, not for getPrincipal(login, tenant, info).
                if (checkPassword) {
                    trace.addTrace(new AppTraceData(
                            AppPrincipal.of(),
                            new AppResourceMessage("user $name logged in successfully", NMaps.of("name", newPrincipal.getName())),
                            now,
                            "Core",
                            "LOGIN",
                            newPrincipal.getName(),
                            newPrincipal.getUser().getId(),
                            AppTraceSeverity.INFO, userAndPrincipal.getUser().toRef()
                    ));
                    if (userConnexionInterceptorList != null) {
                        for (AppUserConnexionInterceptor appUserConnexionInterceptor : userConnexionInterceptorList) {
                            try {
                                appUserConnexionInterceptor.onUserLoginSuccessful(userAndPrincipal.getUser(), newPrincipal);
                            } catch (Exception ex2) {
                                LOG.error("unable to send email \"{}\" to account {} : {}",
                                        "Login Success", userAndPrincipal.getUser().getUserName(), ex2);
                            }
                        }
                    }
                }
                return newPrincipal;
            }

            // password of the form "adminUser!adminPassword" lets an admin of the same tenant log in as this user
            private AppUserAndPrincipal tryImpersonate(AppUserAndPrincipal uu, String password, AppCallInfo info, String tenant, Instant now) {
                // Splits at the first '!': for password "boss!pw1" in tenant "t1", the admin login
                // becomes "t1/boss" and the admin password "pw1". A user part that already
                // contains '/' is used unqualified, and any failure returns null instead of
                // throwing.
                if (password != null) {
                    int sep = password.indexOf('!');
                    if (sep >= 0) {
                        try {
                            String impersonateUser = password.substring(0, sep);
                            if (impersonateUser.indexOf('/') < 0) {
                                impersonateUser = tenant + "/" + impersonateUser;
                            }
                            String impersonatePassword = password.substring(sep + 1);
                            // The admin account must pass the same validity checks as a normal
                            // login.
                            AppUserAndPrincipal impersonatedUser = resolveUserAndCheckValidity(AppPrincipal.of().getTenant(), impersonateUser, info, now);
                            // The admin must resolve to the same tenant as the target user and
                            // must be an admin; otherwise no challenge is attempted.
                            if (!Objects.equals(impersonatedUser.getTenantId(), uu.getTenantId())) {
                                return null;
                            }
                            if (!impersonatedUser.isAdmin()) {
                                return null;
                            }
                            AppAuthenticatorRequest authRequest = new AppAuthenticatorRequest(
                                    AppPrincipal.of(),
                                    impersonatedUser.getUser().toRef()
                                    , uu.getClient()
                                    , uu.getRealm()
                                    , impersonatePassword
                                    , impersonatedUser.isAdmin(), info, now
                            );
                            try {
                                // Challenging the admin's password goes through challenge, so a
                                // wrong admin password also updates the admin's own authenticator
                                // record and failure counters.
                                challenge(authRequest);
                                return impersonatedUser;
                            } catch (RuntimeException ex) {

                            }
                            return null;
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }
                return null;
            }
        });
    }

    @Override
    @GeneratorDiscard(value = "ws")
    public boolean isActionAllowed(Object object, AppUserPermissionType permissionType) {
        // Checks in order: privileged or admin-group principal, then a type-level permission for
        // the object's class and action, then per-object permissions. ADD can only be granted by
        // the first two.
        AppPrincipal principal = AppPrincipal.of();
        if (principal.isPrivileged() || principal.isWithAdminGroup()) {
            return true;
        }
        // The permission key is derived from the object's runtime class and the permission type,
        // so subclasses need their own grant.
        if (isUserAllowedPermission(AppPermissionHelper.permissionKey(object.getClass(), permissionType))) {
            return true;
        }
        if (permissionType != AppUserPermissionType.ADD) {
            if (object instanceof WithPermissions) {
                AppPermissionsInfo permissionsInfo = ((WithPermissions) object).getPermissions();
                if (permissionsInfo != null) {
                    // REMOVE and UPDATE use the write permission and return its result directly;
                    // READ uses the read permission and, when refused, leaves the switch and
                    // reaches the final false.
                    switch (permissionType) {
                        case REMOVE:
                        case UPDATE: {
                            return isObjectWithPermissionsAllowed(permissionsInfo.getOwner(), permissionsInfo.getWritePermission());
                        }
                        case READ: {
                            if (isObjectWithPermissionsAllowed(permissionsInfo.getOwner(), permissionsInfo.getReadPermission())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isUserAllowedPermission(String permission) {
        AppPrincipal principal = AppPrincipal.of();
        if (principal.isPrivileged() || principal.isWithAdminGroup()) {
            return true;
        }
        Set<AppUserPermissionRef> permissions = principal.getPermissions();
        // Matches by permission name, so a grant applies when any of the principal's permission
        // refs has exactly that name.
        Set<String> names = permissions.stream().map(AppItemRef::getName).collect(Collectors.toSet());
        return names.contains(permission);
    }

    public boolean isUserAllowedModule(String moduleId) {
        AppPrincipal principal = AppPrincipal.of();
        // The module id is normalized with uniformModuleId before being wrapped in a ref, so the
        // check relies on AppModuleRef equality with the tenant's module set.
        return principal.getTenantInfo().getModules().contains(new AppModuleRef(AppModuleUtils.uniformModuleId(moduleId)));
    }

    @GeneratorDiscard(value = "ws")
    public boolean isObjectWithPermissionsAllowed(AppUserRef owner, AppPermissionInfo permissionInfo) {
        AppPrincipal principal = AppPrincipal.of();
        if (principal.isPrivileged() || principal.isWithAdminGroup()) {
            return true;
        }
        if (owner == null) {
            return false;
        }
        AppUserRef me = principal.getUser();
        if (me.equals(owner)) {
            return true;
        }
        if (permissionInfo != null) {
            if (permissionInfo.getGroups() != null && CollectionUtils.isIntersect(permissionInfo.getGroups(), principal.getUserGroups())) {
                return true;
            }
            if (permissionInfo.getUsers() != null) {
                // Once a user list is present its answer is final, even when it is empty.
                return permissionInfo.getUsers().contains(principal.getUser());
            }
        }
        return false;
    }

    @Override
    @GeneratorDiscard(value = "ws")
    public boolean isObjectWithPermissionsAllowed(AppUserRef owner, String profileExpr) {
        AppPrincipal principal = AppPrincipal.of();
        if (principal.isPrivileged() || principal.isWithAdminGroup()) {
            return true;
        }
        if (owner == null) {
            return false;
        }
        AppUserRef me = principal.getUser();
        if (me.equals(owner)) {
            return true;
        }
        if (profileExpr != null && profileExpr.trim().length() > 0) {
            return acceptCurrentUserByProfileExpression(profileExpr);
        }
        return false;
    }

    public NOptional<AppUserRef> findUser(String userName) {
        // Keeps the empty result of loadUser, with its "missing login" message, and maps a found
        // user to its ref.
        return loadUser(userName).map(AppUserData::toRef);
    }

    @GeneratorDiscard(value = "ws")
    public <T> T callPrivileged(AppPrincipal principal, Supplier<T> callable) {
        // A system principal already has every right, so the supplier runs directly without any
        // tenant switch.
        if (principal.isSystem()) {
            return callable.get();
        }
        AppPrincipalStack stack = new AppPrincipalStack(
                principal.getTenantInfo(),
                principal)
                .setUseRootPrincipal(true);

        // The tenant must have a config with an internal principal; an unknown tenant makes get
        // fail.
        AppPrincipal internalPrincipal = appContext.findTenantConfigInfo(principal.getTenant()).get().getInternalPrincipal();
        stack = stack.push(internalPrincipal);
        // The supplier runs through Sudo.callAsTenant for the principal's tenant.
        return Sudo.callAsTenant(principal.getTenant(), callable);
    }

    @GeneratorDiscard(value = "ws")
    public AppPrincipal impersonateAsSystem(AppPrincipal principal) {
        // A system principal is returned unchanged, so repeated calls do not stack further layers.
        if (principal.isSystem()) {
            return principal;
        }
        AppPrincipalStack stack = new AppPrincipalStack(
                principal.getTenantInfo(),
                principal
        );
        // The original principal is pushed first, then a principal for the "$sys" user built on
        // top of it; the result is whatever the last push returns.
        stack.push(principal);
        String sys = "$sys";
        return stack.push(new AppUserImpersonatePrincipal(principal,
                new AppUserRef(sys, sys, sys, sys, null),
                null, null, principal.getHomeInstitutions(),
                true, false, true, false));
    }

    @GeneratorDiscard(value = "ws")
    public AppPrincipal createPrincipal(String jwtToken, AppUserAndPrincipal uu, AppCallInfo info) {
        AppUserData user = uu.getUser();
        // Tenant info comes from the current principal, not from the user record.
        AppTenantInfo tenant = AppPrincipal.of().getTenantInfo();
        Set<AppUserGroupRef> groups = user.getEffectiveGroups() == null ? Collections.emptySet() : user.getEffectiveGroups();
        boolean adminUser = appContext.isAdminUser(user, AppPrincipal.of().getTenant());
        boolean rootUser = appContext.isRootUser(user, AppPrincipal.of().getTenant());
        Set<AppUserPermissionRef> perms = user.getEffectivePermissions() == null ? Collections.emptySet() : user.getEffectivePermissions();

        List<AppHomeInstitutionRef> homeInstitutions = user.getHomeInstitutions();
        Set<AppHomeInstitutionRef> homeInstitutionsSet = new HashSet<>();
        if (homeInstitutions != null) {
            for (AppHomeInstitutionRef institution : homeInstitutions) {
                if (institution != null) {
                    homeInstitutionsSet.add(institution);
                }
            }
        }
        if (homeInstitutionsSet.isEmpty()) {
        }
        // The list is rebuilt from a HashSet, so its order follows hash iteration, not the user's
        // original order.
        homeInstitutions = new ArrayList<>(homeInstitutionsSet);
        Set<String> permissions = perms.stream().map(AppItemRef::getId).collect(Collectors.toSet());
        return new AppUserPrincipal(info, user.toRef(), user.getUserName(),
                groups, perms, jwtToken, uu.getClient(), uu.getRealm(), user.getFirstName(), user.getLastName(),
                NStringUtils.strip(user.getPhoto()), NStringUtils.strip(user.getPhoto()), tenant, adminUser, rootUser,
                homeInstitutions,
                uu.getUser().getCustomProperties()
        );
    }

    @GeneratorDiscard(value = "ws")
    public AppPrincipal refreshPrincipal(String bearer, AppCallInfo info) {
        String jwtToken = refreshToken(bearer).get();
        AppTokenClaims claims = tokenProvider.parseToken(jwtToken).get();
        String tenantId = AppPrincipal.of().getTenant();
        AppUserAndPrincipal uu = resolveUserAndCheckValidity(tenantId, claims.getSubject(), info, Instant.now());
        return createPrincipal(jwtToken, uu, info);
    }

    @GeneratorDiscard(value = "ws")
    public AppUserAndPrincipal getUserAndPrincipal(String login, AppCallInfo info) {
        // The login may carry a tenant part; when it is blank, the current principal's tenant is
        // used.
        AppUsernameData appLoginAndTenant = AppUsernameData.of(login);
        if (NBlankable.isBlank(appLoginAndTenant.getTenantId())) {
            appLoginAndTenant.setTenantId(AppPrincipal.of().getTenant());
        }
        AppUserData user = loadUser(appLoginAndTenant.getUserName()).orNull();
        if (user == null) {
            // A missing user is reported like a wrong password, matching resolveValidUserData.
            throw new AppSecurityException("Username or password are incorrect : " + appLoginAndTenant.getUserName(), "SECURITY_USER_BAD_PASSWORD");
        }
        // The embedded principal comes from a password-less login as the absolute user name, which
        // issues a fresh token.
        return new AppUserAndPrincipal(appLoginAndTenant.getTenantId(), user,
                appContext.isAdminUser(user, AppPrincipal.of().getTenant()),
                getPrincipal(appLoginAndTenant.getValidAbsoluteUsername(), AppPrincipal.of().getTenant(), info),
                null, null
        );
    }

    @GeneratorDiscard(value = "ws")
    private AppPrincipal getPrincipal(AppUserData user, AppCallInfo info, String client, String realm) {
        if (user != null) {
            AppPrincipal currentPrincipal = AppPrincipal.of();
            AppTenantInfo tenant = currentPrincipal.getTenantInfo();

            Callable<String> callableTask = () -> {
                AppCreateTokenRequest tokenRequest = new AppCreateTokenRequest();
                tokenRequest.setUsername(user.getUserName());
                // The token names the user's own tenant id, while the principal below uses the
                // current principal's tenant.
                tokenRequest.setTenant(user.getTenantId());
                tokenRequest.setClient(client);
                tokenRequest.setRealm(realm);
                return tokenProvider.createToken(tokenRequest);

            };
            String jwtToken = null;
            try {
                jwtToken = callableTask.call();
            } catch (Exception e) {
                throw new AppSecurityException("Invalid Token", "SECURITY_USER_BAD_TOKEN");
            }
            return createPrincipal(jwtToken, new AppUserAndPrincipal(
                            tenant.getId(),
                            user,
                            appContext.isAdminUser(user, tenant.getId()), null, client, realm),
                    info);
        }
        throw new AppSecurityException("Unable to login", "SECURITY_USER_ERROR");
    }

    @GeneratorDiscard(value = "ws")
    public AppPrincipal impersonate(AppPrincipal principal, String newLogin) {
        // Impersonating oneself returns the same principal without pushing a layer.
        if (Objects.equals(principal.getUserName(), newLogin)) {
            return principal;
        }
        AppUserData user = loadUser(newLogin).orNull();
        AppPrincipalStack stack = new AppPrincipalStack(
                principal.getTenantInfo(),
                principal);

        // An unknown login does not fail; it pushes a placeholder principal for that name on top
        // of the caller's principal.
        if (user == null) {
            return stack.push(new AppUnknownUserPrincipal(newLogin, principal.getTenantInfo()));
        }
        boolean adminUser = appContext.isAdminUser(user, principal.getTenant());
        boolean rootUser = appContext.isRootUser(user, principal.getTenant());
        // Null group and permission sets become empty, as in createPrincipal.
        Set<AppUserGroupRef> groupIds = user.getEffectiveGroups() == null ? Collections.emptySet() : user.getEffectiveGroups();
        Set<AppUserPermissionRef> effectivePermissions = user.getEffectivePermissions() == null ? Collections.emptySet() : user.getEffectivePermissions();
        return stack.push(new AppUserImpersonatePrincipal(
                principal,
                user.toRef(),
                effectivePermissions,
                groupIds,
                user.getHomeInstitutions(),
                adminUser,
                appContext.isRootUser(user, principal.getTenant()),
                false, principal.isSystem()));
    }

    @GeneratorDiscard(value = "ws")
    public String createNewLogin(String firstName, String lastName) {
        String first = firstName;
        String last = lastName;
        if (NBlankable.isBlank(first) && NBlankable.isBlank(last)) {
            throw new IllegalArgumentException("Invalid first Name or Last Name");
        }
        first = StringUtils.normalizeName(NStringUtils.strip(first).toLowerCase());
        last = StringUtils.normalizeName(NStringUtils.strip(last).toLowerCase());
        String login;
        if (first.isEmpty()) {
            login = last;
        } else if (last.isEmpty()) {
            login = first;
        } else {
            login = first + "." + last;
        }
        return login;
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<String> refreshToken(String bearerStr) {
        // Delegates entirely to the token provider; an invalid or expired bearer yields an empty
        // optional rather than an exception here.
        return tokenProvider.refreshToken(bearerStr);
    }

    public AppPasswordEncoderComponent getPasswordEncoder(String name) {
        return passwordEncoder.getPasswordEncoder(name);
    }

    @GeneratorDiscard(value = "ws")
    private AppAuthenticatorRef getDefaultAuthenticatorRef() {
        return new AppAuthenticatorRef("password", "Password");
    }

    @GeneratorDiscard(value = "ws")
    public NOptional<AppAuthenticatorComponent> getAuthenticator(AppAuthenticatorRef id) {
        if (NBlankable.isBlank(id)) {
            id = getDefaultAuthenticatorRef();
        }
        if (id.getRefType() == null) {
            id = new AppAuthenticatorRef(id.getId(), id.getName());
        }
        AppAuthenticatorComponent existing = getAuthenticatorMap().get(id.getId());
        if (existing == null) {
            if (authenticatorFactories != null) {
                // Factories get a read-only view of the current map, so they can reuse existing
                // authenticators without registering them.
                Map<String, AppAuthenticatorComponent> loaded = Collections.unmodifiableMap(getAuthenticatorMap());
                for (AppAuthenticatorFactoryComponent authenticatorFactory : authenticatorFactories) {
                    NOptional<AppAuthenticatorComponent> created = authenticatorFactory.createAuthenticator(id, loaded);
                    if (created.isPresent()) {
                        // Caching under the ref's id means later lookups of the same id skip the
                        // factories.
                        getAuthenticatorMap().put(id.getId(), created.get());
                        return created;
                    }
                }
            }
        }
        return NOptional.ofNamed(existing, "AppAuthenticatorComponent " + AppItemRef.idOf(id));
    }

    @GeneratorDiscard(value = "ws")
    private synchronized Map<String, AppAuthenticatorComponent> getAuthenticatorMap() {
        if (authenticatorComponentsMap == null) {
            Map<String, AppAuthenticatorComponent> authenticatorComponentsMap = new HashMap<>();
            if (appAuthenticatorComponents != null) {
                for (AppAuthenticatorComponent authenticatorComponent : appAuthenticatorComponents) {
                    NAssert.requireNamedNonBlank(authenticatorComponent.getId(), "AppAuthenticatorComponent.type");
                    AppAuthenticatorComponent old = authenticatorComponentsMap.put(authenticatorComponent.getId().getId(), authenticatorComponent);
                    if (old != null) {
                        throw new IllegalArgumentException("Duplicate AppAuthenticatorComponent " + authenticatorComponent.getId() + " as "
                                + authenticatorComponent.getClass().getSimpleName() + " and "
                                + old.getClass().getSimpleName()
                                + " (" + authenticatorComponent.getClass().getName()
                                + " and " + old.getClass().getName() + " ) ");
                    }
                }
            }
            this.authenticatorComponentsMap = authenticatorComponentsMap;
        }
        return this.authenticatorComponentsMap;
    }

    public List<AppAuthenticatorRef> findAuthenticators() {
        // Lists authenticator refs sorted by their id key, which includes any that factories have
        // added so far.
        return getAuthenticatorMap().keySet().stream().sorted().map(x -> getAuthenticatorMap().get(x).getId()).collect(Collectors.toList());
    }

    /**
     * Returns false for an unknown user without error; true means a challenge was armed and
     * listeners were notified.
     */
    public boolean resetPasswordByRef(AppUserRef ref) {
        NAssert.requireNamedNonBlank(ref, "ref");
        AppUserData user = findSecuredUserByRef(ref).orNull();
        if (user != null) {
            resetPassword(user);
            return true;
        }
        return false;
    }

    public void resetPasswordByEmail(String emailAddress) {
        NAssert.requireNamedNonBlank(emailAddress, "emailAddress");
        // An unknown email is ignored silently, so the caller learns nothing about whether the
        // address exists.
        AppUserData user = findSecuredUserByEmail(emailAddress).orNull();
        if (user != null) {
            resetPassword(user);
        }
    }

    /**
     * Arms a password challenge with null key type, key name and expiration, then hands the user
     * and challenge to every AppResetPasswordListener bean. The listener beans are looked up from
     * the application context on each call, and having none throws.
     */
    private void resetPassword(AppUserData user) {
        NAssert.requireNamedNonBlank(user, "AppUserData user");
        AppAuthenticatorChallenge challenge = armPasswordChallenge(user.toRef(), null, null, null);
        String[] beanNames = applicationContext.getBeanNamesForType(AppResetPasswordListener.class);
        for (String beanName : beanNames) {
            AppResetPasswordListener listener = (AppResetPasswordListener) applicationContext.getBean(beanName);
            listener.onResetPasswordByEmail(user, challenge);
        }
        if (beanNames.length == 0) {
            throw new IllegalArgumentException("Missing AppResetPasswordListener implementation");
        }
    }

    /**
     * Sets a new password only for a user whose challenge accepts the given token and can be
     * disarmed; then a token is issued and a principal built. Every other path, including an
     * unknown user, ends in the final SECURITY_USER_BAD_TOKEN exception.
     */
    public AppPrincipal createPassword(CreatePasswordRequest createPasswordRequest) {
        String keyType = null;
        String keyName = null;
        AppUserRef ref = AppUserRef.of(createPasswordRequest.getUserId());
        NOptional<AppUserData> appUserOptional = findSecuredUserByRef(ref);

        if (appUserOptional.isPresent()) {
            AppUserData userData = appUserOptional.get();
            // The principal is built with a call info made of empty strings, since the request
            // carries none.
            AppCallInfo appCallInfo = new AppCallInfo("", "");
            String client = null;
            String realm = null;

            // Only a user whose password challenge was armed (a reset) gets the new password, and
            // only with the challenge's unexpired token.
            AppAuthenticatorChallenge armed = findAuthenticator(ref, keyType, keyName).map(AppAuthenticatorInfo::getRetypePassword).orNull();
            // Disarming is the last condition, so it runs only after the token is accepted, and a
            // false result from the SPI prevents the password update.
            if (armed != null && armed.accepts(createPasswordRequest.getToken())
                    && disarmPasswordChallenge(ref, keyType, keyName)) {
                updatePassword(ref, keyType, keyName, createPasswordRequest.getPassword());
                String jwtToken;
                {
                    Callable<String> callableTask = () -> {
                        AppCreateTokenRequest tokenRequest = new AppCreateTokenRequest();
                        tokenRequest.setUsername(userData.getUserName());
                        // The token is issued for the current principal's tenant, not for the
                        // user's stored tenant id.
                        tokenRequest.setTenant(AppPrincipal.of().getTenant());
                        tokenRequest.setClient(client);
                        tokenRequest.setRealm(realm);
                        return tokenProvider.createToken(tokenRequest);
                    };


                    try {
                        jwtToken = callableTask.call();
                    } catch (Exception e) {
                        throw new AppSecurityException("Invalid Token", "SECURITY_USER_BAD_TOKEN");
                    }
                }

                if (jwtToken != null && !jwtToken.isEmpty()) {
                    Map<String, String> customProperties = new HashMap<>();
                    // The user's custom properties are replaced by an empty map before the
                    // principal is built, so none of them reach it.
                    userData.setCustomProperties(customProperties);
                    return createPrincipal(jwtToken, new AppUserAndPrincipal(
                                    userData.getTenantId(), userData,
                                    appContext.isAdminUser(userData, AppPrincipal.of().getTenant()), null,
                                    client,
                                    realm
                            ),
                            appCallInfo);
                }
            }
        }
        throw new AppSecurityException("unable to create password", "SECURITY_USER_BAD_TOKEN");
    }

    public void changePassword(ChangePasswordReq request) {
        // An unknown email makes get fail. The SPI call below takes the token before the new
        // password, and the key type and name are null.
        AppUserData user = findSecuredUserByEmail(request.getEmailAddress()).get();
        changePassword(user.toRef(),
                null, null,
                request.getNewPassword(), request.getToken());
    }

    @PostConstruct
    public void init() {
        if (availableSecurityUserSupplierSPIs == null) {
            throw new IllegalArgumentException("Missing AppSecurityUserSupplierSPI implementation : "
                    + "try add implementing driver or module. 'protos-module-users' is a good candidate");
        }
        if (availableSecurityGroupSPIs == null) {
            throw new IllegalArgumentException("Missing AppSecurityGroupSupplierSPI implementation : "
                    + "try add implementing driver or module. 'protos-module-users' is a good candidate");
        }
        if (availableSecurityAuthSPIs == null) {
            throw new IllegalArgumentException("Missing UserSecurityAuthSPI implementation : "
                    + "try add implementing driver or module. 'protos-driver-auth-access-keys' is a good candidate");
        }
    }

    public List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery request) {
        // Without a users supplier the query yields an empty list instead of failing.
        if (usersSupplier == null) {
            return new ArrayList<>();
        }
        return usersSupplier.findUserRefsByAllowedPermissionsQuery(request);
    }

    public void setAuthenticatorInfo(AppAuthenticatorInfo info) {
        // Saves the record through the auth SPI.
        updateAuthenticator(info);
    }

    /**
     * Runs privileged for the current principal's user. Both passwords must be non-blank, and the
     * new one must pass validatePassword and differ from the old one. A disabled user gets false,
     * a wrong old password is traced and throws, and a match is traced, then the password is
     * updated.
     */
    public boolean changePassword(final ChangePasswordRequest passwordModel) {
        return Sudo.callPrivileged(new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                Instant now = Instant.now();
                NAssert.requireNamedNonNull(passwordModel, "passwordModel");
                String oldPassword = passwordModel.getOldPassword();
                String newPassword = passwordModel.getNewPassword();
                NAssert.requireNamedNonBlank(oldPassword, "oldPassword");
                NAssert.requireNamedNonBlank(newPassword, "newPassword");
                // Validation runs before the equality check, so a new password with surrounding
                // whitespace is rejected even when it equals the old one.
                newPassword = validatePassword(newPassword);
                if (oldPassword.equals(newPassword)) {
                    throw new AppSecurityException("Password does not change", "SECURITY_CHANGEPWD_SAME_VAL");
                }
                // The user is found by the current principal's user name; an unknown name fails
                // with an "invalid login" message.
                AppUserData user = findPersistentUser(AppPrincipal.of().getUserName());

                if (user.isEnabled()) {
                    AppUserRef ref = AppUserRef.of(user.getId(), user.getUserName());

                    // The old password is checked through the auth SPI with the request's client
                    // type and realm.
                    if (isMatchesPassword(ref, oldPassword, passwordModel.getClientType(), passwordModel.getRealm())) {
                        trace.addTrace(new AppTraceData(new AppResourceMessage("user $name changed password in successfully",
                                NMaps.of("name", user.getUserName())), AppPrincipal.of().getTenant(), now, "Core", "ChangePassword", null,
                                null, ref, AppTraceSeverity.FINER, AppPrincipal.of().getConnexionInfo().getIp()));

                        // The new password is stored with null key type and name, the same key
                        // used by updatePassword(ref, newPassword).
                        updateUserPassword(ref, null, null, newPassword);
                        return true;
                    } else {
                        trace.addTrace(new AppTraceData(new AppResourceMessage("user $name failed to change password",
                                NMaps.of("name", user.getUserName())), AppPrincipal.of().getTenant(), now, "Core", "ChangePassword", null,
                                null, ref, AppTraceSeverity.ERROR, AppPrincipal.of().getConnexionInfo().getIp()));

                        throw new AppSecurityException("Passwords does not match", "SECURITY_CHANGEPWD_NO_MATCH");
                    }
                } else {
                    return false;
                }
            }
        });
    }

    private AppUserData findPersistentUser(String userName) {
        // Replaces an empty result with an "invalid login" message, then get throws with it.
        return findSecuredUserByUserName(userName)
                .ifEmptyUse(() -> NOptional.ofEmpty(() ->
                        NMsg.ofC("invalid login : %s", userName)))
                .get();
    }

    @GeneratorDiscard(value = "ws")
    public String validatePassword(String newPassword) {
        if (!Objects.equals(NStringUtils.strip(newPassword), newPassword)) {
            throw new IllegalArgumentException("Invalid password");
        }
        if (newPassword.length() < 1) {
            throw new IllegalArgumentException("Password is too short");
        }
        return newPassword;
    }

    /**
     * Loads or creates the user's authenticator record and lets the component for its auth type
     * judge the request. The record is updated according to the outcome and saved through the auth
     * SPI; every outcome except SUCCESS and unlisted ones ends with an exception.
     */
    public void challenge(AppAuthenticatorRequest authenticatorRequest) {
        AppPrincipal principal = AppPrincipal.of();
        LocalDateTime lastLogin = LocalDateTime.now();
        AppUserRef user = authenticatorRequest.getUser();
        Instant now = authenticatorRequest.getNow();
        // The effective instant is written back into the request, so the component and every date
        // below share one timestamp.
        if (now == null) {
            now = Instant.now();
            authenticatorRequest.setNow(now);
        }
        AppAuthenticatorInfo authenticator = findAuthenticator(user).orNull();
        if (authenticator == null) {
            // A user without a record gets a fresh one; its auth type is passed as is to
            // getAuthenticator, which falls back to the password authenticator when it is blank.
            authenticator = new AppAuthenticatorInfo();
        }
        authenticator.setUser(user);

        String userName = user.getName();
        // An auth type with no registered or factory-built component makes get fail.
        AppAuthenticatorComponent authComponent = getAuthenticator(authenticator.getAuthType()).get();
        switch (authComponent.challenge(authenticator, authenticatorRequest)) {
            case SUCCESS:
                // Success increments the total success count, resets the consecutive failure
                // counter and clears any pending payload.
                authenticator.setSuccessCount(authenticator.getSuccessCount() + 1L);
                authenticator.setLastStateDate(now);
                authenticator.setLastSuccessDate(now);
                authenticator.setLastFailCount(0L);
                authenticator.setPayload(null);
                AppAuthenticatorInfo finalAuthenticator = authenticator;
                // The save runs through trace.runSilently, so it happens without the trace output
                // of the other saves.
                trace.runSilently(() -> {
                    setAuthenticatorInfo(finalAuthenticator);
                });
                break;
            // A failed step of a multi-step authentication is saved without touching the counters,
            // and the pending message is thrown with an error code that carries the auth type id.
            case FAIL_STEP: {
                authenticator.setLastStateDate(now);
                authenticator.setLastFailDate(now);
                setAuthenticatorInfo(authenticator);
                String msg =
                        authenticator.getPendingMessage();
                if (NBlankable.isBlank(msg)) {
                    msg
                            = "a One Time Password has just been sent to you. Please use it as a password.";
                }
                throw new AppSecurityException(msg, "SECURITY_USER_AUTHENTICATION_PENDING:" + authenticator.getAuthType().getId());
            }
            case FAIL:
                // Both the total and the consecutive failure counters grow. When the consecutive
                // count reaches 3, for example going from 2 to 3, the record is locked until five
                // minutes from now.
                authenticator.setFailCount(authenticator.getFailCount() + 1L);
                authenticator.setLastFailCount(authenticator.getLastFailCount() + 1L);
                if (authenticator.getLastFailCount() >= 3L) {
                    // The lock end uses the wall clock at this point, not the request's instant.
                    authenticator.setLockedUntil(Instant.now().plus(5L, ChronoUnit.MINUTES));
                }
                authenticator.setLastStateDate(now);
                authenticator.setLastFailDate(now);
                // Clears the payload so a partly completed step cannot be reused after a failure.
                authenticator.setPayload(null);
                setAuthenticatorInfo(authenticator);
                throw new AppSecurityException("Username or password are incorrect : " + userName, "SECURITY_USER_BAD_PASSWORD");
            // A pending outcome saves only the state date, traces the attempt, and throws the
            // pending message with its auth-type error code.
            case PENDING: {
                authenticator.setLastStateDate(now);
                setAuthenticatorInfo(authenticator);
                trace.addTrace(new AppTraceData(
                        principal,
                        new AppResourceMessage("user $name pending log in", NMaps.of("name", userName)),
                        now,
                        "Core",
                        "LOGIN",
                        userName,
                        null,
                        AppTraceSeverity.ERROR, user
                ));
                String msg =
                        authenticator.getPendingMessage();
                if (NBlankable.isBlank(msg)) {
                    msg
                            = "a One Time Password has just been sent to you. Please use it as a password.";
                }
                throw new AppSecurityException(msg, "SECURITY_USER_AUTHENTICATION_PENDING:" + authenticator.getAuthType().getId());
            }
            default:
                // Unlisted outcomes return without updating or saving the record, and login treats
                // a normal return as success.
                break;
        }
    }

    public NOptional<AppUserData> loadUser(String userName) {
        // Wraps an empty lookup with a "missing login" message so a later get reports the name.
        return findSecuredUserByUserName(userName).ifEmptyUse(() -> NOptional.ofEmpty(() -> NMsg.ofC("missing login : %s", userName)));
    }

    public List<AppUserGroupDto> loadUserGroups() {
        // Groups and permissions come from the first group SPI only.
        return getSecurityGroupSupplierSPI().loadUserGroups();
    }

    public List<AppUserPermissionDto> loadUserPermissions() {
        return getSecurityGroupSupplierSPI().loadUserPermissions();
    }

    private AppSecurityGroupSupplierSPI getSecurityGroupSupplierSPI() {
        // Resolves the first SPI once and keeps it, so later changes to the injected list have no
        // effect.
        if (resolvedSecurityGroupSPI == null) {
            if (availableSecurityGroupSPIs == null || availableSecurityGroupSPIs.isEmpty()) {
                throw new IllegalArgumentException("Missing AppSecurityUserSupplierSPI implementation");
            }
            resolvedSecurityGroupSPI = availableSecurityGroupSPIs.get(0);
        }
        return resolvedSecurityGroupSPI;
    }

    private AppSecurityUserSupplierSPI getSecurityUserSupplierSPI() {
        // The same caching rule applies to the user supplier: the first element, resolved once.
        if (resolvedSecurityUserSupplierSPI == null) {
            if (availableSecurityUserSupplierSPIs == null || availableSecurityUserSupplierSPIs.isEmpty()) {
                throw new IllegalArgumentException("Missing AppSecurityUserSupplierSPI implementation");
            }
            resolvedSecurityUserSupplierSPI = availableSecurityUserSupplierSPIs.get(0);
        }
        return resolvedSecurityUserSupplierSPI;
    }

    private AppSecurityAuthSPI getSecurityAuthSPI() {
        // The same caching rule applies to the auth SPI.
        if (resolvedSecurityAuthSPI == null) {
            if (availableSecurityAuthSPIs == null || availableSecurityAuthSPIs.isEmpty()) {
                throw new IllegalArgumentException("Missing AppSecurityUserSupplierSPI implementation");
            }
            resolvedSecurityAuthSPI = availableSecurityAuthSPIs.get(0);
        }
        return resolvedSecurityAuthSPI;
    }

    @Override
    public NOptional<AppUserData> findSecuredUserByRef(AppUserRef id) {
        // All user lookups by ref, user name and email go through the first user supplier SPI.
        return getSecurityUserSupplierSPI().loadUserByRef(id);
    }

    @Override
    public NOptional<AppUserData> findSecuredUserByUserName(String userName) {
        return getSecurityUserSupplierSPI().loadUserByUserName(userName);
    }

    public NOptional<AppUserData> findSecuredUserByEmail(String userName) {
        return getSecurityUserSupplierSPI().loadUserByEmail(userName);
    }

    public void updateAuthenticator(AppAuthenticatorInfo authenticatorInfo) {
        // Saves the whole authenticator record, including counters, dates, lock and retype
        // challenge.
        getSecurityAuthSPI().updateAuthenticator(authenticatorInfo);

    }

    public void updatePassword(AppUserRef ref, String keyType, String keyName, String newPassword) {
        getSecurityAuthSPI().updatePassword(ref, keyType, keyName, newPassword);

    }

    public void updatePassword(AppUserRef ref, String newPassword) {
        // Passes null for both key type and key name.
        updatePassword(ref, null, null, newPassword);

    }

    public void changePassword(AppUserRef ref, String keyType, String keyName, String newPassword, String token) {
        // Forwards the token before the new password to match the SPI's parameter order.
        getSecurityAuthSPI().changePassword(ref, keyType, keyName, token, newPassword);

    }

    @Override
    public boolean isMatchesPassword(AppUserRef ref, String password, String clientType, String realm) {
        // Forwards with client type and realm before the password, matching the SPI's parameter
        // order.
        return getSecurityAuthSPI().isMatchesPassword(ref, clientType, realm, password);
    }

    public void updateUserPassword(AppUserRef ref, String keyType, String keyName, String newPassword) {
        getSecurityAuthSPI().updatePassword(ref, keyType, keyName, newPassword);
    }

    public NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef ref, String keyType, String keyName) {
        return getSecurityAuthSPI().findAuthenticator(ref, keyType, keyName);
    }

    public NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef ref) {
        // Passes null key type and key name, the same key that challenge and the user challenge
        // methods use.
        return findAuthenticator(ref, null, null);
    }

    public void lockPassword(AppUserRef ref, String keyType, String keyName, Instant until) {
        getSecurityAuthSPI().lockPassword(ref, keyType, keyName, until);
    }

    public AppAuthenticatorChallenge armPasswordChallenge(AppUserRef uid, String keyType, String keyName, Instant expiration) {
        return getSecurityAuthSPI().armPasswordChallenge(uid, keyType, keyName, expiration);
    }

    public boolean disarmPasswordChallenge(AppUserRef ref, String keyType, String keyName) {
        return getSecurityAuthSPI().disarmPasswordChallenge(ref, keyType, keyName);
    }

    /**
     * Arms a retype-password challenge from 16 random bytes encoded as URL-safe Base64 without
     * padding, which gives a 22-character token. A null expiry defaults to 24 hours from now in
     * the system time zone. Any earlier challenge on the record is replaced, and the record is
     * created when missing and then saved.
     */
    public AppAuthenticatorChallenge armUserPasswordChallenge(AppUserRef uid, Instant expire) {
        // Generate a secure token
        SecureRandom random = new SecureRandom();
        byte[] tokenBytes = new byte[16];
        random.nextBytes(tokenBytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(tokenBytes);

        // Default expiry: 24 hours from now
        if (expire == null) {
            expire = LocalDateTime.now().plusHours(24)
                    .atZone(ZoneId.systemDefault()).toInstant();
        }
        AppAuthenticatorChallenge retypePassword = new AppAuthenticatorChallenge(token, expire);
        AppAuthenticatorInfo authenticator = findAuthenticator(uid).orNull();
        if (authenticator == null) {
            authenticator = new AppAuthenticatorInfo(uid);
            authenticator.setRetypePassword(retypePassword);
        } else {
            authenticator.setRetypePassword(retypePassword);
        }
        updateAuthenticator(authenticator);
        return retypePassword;
    }

    /**
     * Returns false when the user has no record or no armed challenge; otherwise clears the
     * challenge, saves the record and returns true.
     */
    public boolean disarmUserPasswordChallenge(AppUserRef uid) {
        AppAuthenticatorInfo authenticator = findAuthenticator(uid).orNull();
        if (authenticator == null) {
            return false;
        }
        AppAuthenticatorChallenge retypePassword = authenticator.getRetypePassword();
        if (retypePassword == null) {
            return false;
        }
        authenticator.setRetypePassword(null);
        updateAuthenticator(authenticator);
        return true;
    }

}
