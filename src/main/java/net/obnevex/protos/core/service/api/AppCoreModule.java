/*
 * Contract for a core service covering access checks, principal creation and login, password and
 * authenticator handling, module and tenant descriptor lookups, home institutions and endpoint
 * resolution. Only signatures are declared, so behavior belongs to implementations. AppPrincipal
 * is the common currency: login, the createPrincipal overloads, impersonate, impersonateAsSystem
 * and refreshPrincipal each return one, and callPrivileged takes one. Password and authenticator
 * operations are keyed by an AppUserRef, optionally narrowed by a keyType and keyName pair. Single
 * lookups return NOptional and multi-result queries return lists.
 */
package net.obnevex.protos.core.service.api;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppEntityLimitations;
import net.obnevex.protos.core.infra.model.CreatePrincipalRequest;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.model.security.AppUserGroupExpression;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.model.security.ChangePasswordReq;
import net.obnevex.protos.core.infra.model.security.CreatePasswordRequest;
import net.obnevex.protos.core.infra.model.security.LoginRequest;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.infra.security.AppUserGroupDto;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;
import net.obnevex.protos.core.service.api.model.AppUserAndPrincipal;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppPasswordEncoderComponent;
import net.obnevex.protos.core.service.api.security.ChangePasswordRequest;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.spi.AppDynamicCallService;

/**
 * Declares the module lookups of AppModuleManager with the same signatures alongside permission,
 * principal and password operations. It does not extend AppModuleManager, so a signature change in
 * one is not forced onto the other.
 */
public interface AppCoreModule {
    /**
     * Of the access checks, only the two isObjectWithPermissionsAllowed overloads name a user. One
     * takes an AppPermissionInfo and the other takes a profile expression string. isActionAllowed,
     * isUserAllowedPermission and isUserAllowedModule take no user argument.
     */
    boolean isActionAllowed(Object action, AppUserPermissionType permissionType);

    boolean isUserAllowedPermission(String permission);

    boolean isUserAllowedModule(String moduleId);

    boolean isObjectWithPermissionsAllowed(AppUserRef user, AppPermissionInfo permissionInfo);

    AppPrincipal getPrincipal();

    /**
     * refreshPrincipal takes a tenant and call info, whereas getPrincipal takes no arguments.
     */
    AppPrincipal refreshPrincipal(String tenant, AppCallInfo clientInfo);

    String getAppVersion();

    String getCoreVersion();

    Set<AppTenantModuleDescriptor> getModuleDescriptors();

    /**
     * Three no-argument setup methods are declared: initialize, init and initializeTenant. Their
     * signatures set no order between them.
     */
    void initialize();

    /**
     * Module lookups return NOptional, so callers must handle an absent descriptor.
     */
    NOptional<AppTenantModuleDescriptor> getModuleDescriptor(String coreModuleId);

    NOptional<AppTenantModuleDescriptor> detectObjectModuleDescriptor(Object target);

    NOptional<AppTenantModuleDescriptor> detectClassModuleDescriptor(Class target);

    List<AppModuleRef> findModuleRefs();

    AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery query);

    boolean isValidTenantSubscription(AppTenantConfigInfo model);

    NOptional<AppGlobalModuleDescriptor> getGlobalModuleDescriptor(String moduleId);

    List<AppGlobalModuleDescriptor> getGlobalModuleDescriptors();

    Map<String, AppGlobalModuleDescriptor> getGlobalModuleDescriptorsMap();

    NOptional<AppGlobalModuleDescriptor> findGlobalModule(String moduleId);

    List<AppAuthenticatorRef> findAuthenticators();

    AppEntityLimitations findEntityLimitations(String entityName);

    <T> T callJson(String path, Object arg, Class<T> resultType);

    /**
     * The single form returns NOptional and may hold nothing. The list forms may be empty.
     */
    NOptional<AppHomeInstitutionRef> findDefaultHomeInstitution();

    List<AppHomeInstitutionRef> findDefaultHomeInstitutions();

    /**
     * Tenant-specific form of findDefaultHomeInstitutions, beside the no-argument form above it.
     */
    List<AppHomeInstitutionRef> findDefaultHomeInstitutions(String tenant);

    String getProtosNgUrl();

    /**
     * resolveMainPrincipalInstitution gives at most one institution, while
     * resolvePrincipalInstitutions gives a list.
     */
    NOptional<AppHomeInstitutionRef> resolveMainPrincipalInstitution();

    List<AppHomeInstitutionRef> resolvePrincipalInstitutions();

    AppPrincipal createPassword(CreatePasswordRequest arg);

    /**
     * The two changePassword overloads take different request types. Only the
     * ChangePasswordRequest form returns a boolean.
     */
    boolean changePassword(ChangePasswordRequest req);

    boolean resetPasswordByRef(AppUserRef userRef);

    void resetPasswordByEmail(String email);

    void changePassword(ChangePasswordReq changePasswordReq);

    String getClientIp();

    /**
     * Profile expressions come in two forms. A raw String is checked against the current user, and
     * an AppUserGroupExpression, as returned by parseUserGroupExpression, is checked against a
     * named login.
     */
    boolean acceptCurrentUserByProfileExpression(String profileExpression);

    boolean acceptUserByProfileExpression(String userLogin, AppUserGroupExpression profileExpression);

    AppUserGroupExpression parseUserGroupExpression(String profileExpression);

    /**
     * The no-argument overload takes no tenant, so which tenant it uses is left to
     * implementations.
     */
    AppPrincipal getAnonymousPrincipal(String tenant);

    AppPrincipal getAnonymousPrincipal();

    /**
     * createPrincipal has three overloads: explicit tenant, user, token, call info and timestamp;
     * a CreatePrincipalRequest bundle; and a JWT token with a preloaded AppUserAndPrincipal.
     */
    AppPrincipal createPrincipal(String tenant, String userName, String token, AppCallInfo info, Instant now);

    AppPrincipal createPrincipal(CreatePrincipalRequest request);

    /**
     * Takes the same tenant, userName, AppCallInfo and Instant as the first createPrincipal
     * overload, without the token.
     */
    AppUserData resolveValidUserData(String tenant, String userName, AppCallInfo info, Instant now);

    AppPrincipal getPrincipal(String login, String tenant, AppCallInfo info);

    /**
     * The single-argument login has no checkPassword flag, while the two-argument form makes
     * password checking an explicit choice.
     */
    AppPrincipal login(LoginRequest loginRequest);

    AppPrincipal login(LoginRequest loginRequest, boolean checkPassword);

    boolean isObjectWithPermissionsAllowed(AppUserRef owner, String profileExpr);

    NOptional<AppUserRef> findUser(String userName);

    <T> T callPrivileged(AppPrincipal principal, Supplier<T> callable);

    AppPrincipal impersonateAsSystem(AppPrincipal principal);

    AppPrincipal createPrincipal(String jwtToken, AppUserAndPrincipal uu, AppCallInfo info);

    /**
     * Yields the AppUserAndPrincipal that the JWT form of createPrincipal takes as input.
     */
    AppUserAndPrincipal getUserAndPrincipal(String login, AppCallInfo info);

    /**
     * impersonate takes a target login, whereas impersonateAsSystem takes only the principal.
     */
    AppPrincipal impersonate(AppPrincipal principal, String newLogin);

    String createNewLogin(String firstName, String lastName);

    /**
     * Returns NOptional<String>, so a bearer string can yield no token.
     */
    NOptional<String> refreshToken(String bearerStr);

    AppPasswordEncoderComponent getPasswordEncoder(String name);

    NOptional<AppAuthenticatorComponent> getAuthenticator(AppAuthenticatorRef id);

    void init();

    List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery request);

    void setAuthenticatorInfo(AppAuthenticatorInfo info);

    String validatePassword(String newPassword);

    void challenge(AppAuthenticatorRequest authenticatorRequest);

    NOptional<AppUserData> loadUser(String userName);

    List<AppUserGroupDto> loadUserGroups();

    List<AppUserPermissionDto> loadUserPermissions();

    NOptional<AppUserData> findSecuredUserByRef(AppUserRef id);

    NOptional<AppUserData> findSecuredUserByUserName(String userName);

    NOptional<AppUserData> findSecuredUserByEmail(String userName);

    void updateAuthenticator(AppAuthenticatorInfo authenticatorInfo);

    /**
     * Password operations come in pairs. One form takes keyType and keyName to pick an
     * authenticator key, and the other takes the AppUserRef alone, as with updatePassword and
     * findAuthenticator.
     */
    void updatePassword(AppUserRef ref, String keyType, String keyName, String newPassword);

    void updatePassword(AppUserRef ref, String newPassword);

    /**
     * This changePassword overload is keyed by AppUserRef and the key pair, and it also takes a
     * token.
     */
    void changePassword(AppUserRef ref, String keyType, String keyName, String newPassword, String token);

    /**
     * Besides the candidate password, the match check takes a clientType and a realm.
     */
    boolean isMatchesPassword(AppUserRef ref, String password, String clientType, String realm);

    void updateUserPassword(AppUserRef ref, String keyType, String keyName, String newPassword);

    NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef ref, String keyType, String keyName);

    NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef ref);

    /**
     * until is the Instant bound of the lock on the given key.
     */
    void lockPassword(AppUserRef ref, String keyType, String keyName, Instant until);

    /**
     * Arm and disarm calls pair up. armPasswordChallenge goes with disarmPasswordChallenge on a
     * key pair, and armUserPasswordChallenge goes with disarmUserPasswordChallenge on the user
     * alone. Arming returns the challenge, and disarming returns a boolean.
     */
    AppAuthenticatorChallenge armPasswordChallenge(AppUserRef uid, String keyType, String keyName, Instant expiration);

    boolean disarmPasswordChallenge(AppUserRef ref, String keyType, String keyName);

    AppAuthenticatorChallenge armUserPasswordChallenge(AppUserRef uid, Instant expire);

    boolean disarmUserPasswordChallenge(AppUserRef uid);

    void initializeTenant();

    /**
     * Maps an endpoint string to an AppDynamicCallService, with NOptional covering endpoints that
     * map to none.
     */
    NOptional<AppDynamicCallService> resolveService(String endPoint);
}
