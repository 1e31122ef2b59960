/*
 * Declares the core security operations, exposed as a Spring component for the Core module. They
 * cover resolving, creating, refreshing and impersonating principals, logging in, and checking
 * permissions and module access. They also manage users, passwords, password challenges and
 * authenticators. Lookups that may find nothing return NOptional rather than a nullable value.
 * Several operations come as overloads that differ in how the subject is identified, such as a
 * user reference versus a name, an email or a raw password.
 */
package net.obnevex.protos.core.service.api.security;

import java.time.Instant;
import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.CreatePrincipalRequest;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.model.security.LoginRequest;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.infra.security.AppUserGroupDto;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;
import net.obnevex.protos.core.service.api.model.AppUserAndPrincipal;

import org.springframework.stereotype.Component;

@Component
@AppService(module = "Core")
public interface AppSecurityService {

    /**
     * No-argument overload; the three-argument getPrincipal below instead takes client, realm and
     * AppCallInfo explicitly.
     */
    AppPrincipal getPrincipal();

    /**
     * Overloaded in the internal section by a form that takes a storage secret, an
     * AppUserAndPrincipal and call info instead of a request object.
     */
    @GeneratorDiscard("ws")
    AppPrincipal createPrincipal(CreatePrincipalRequest request);

    @GeneratorDiscard("ws")
    String getClientIp();

    @GeneratorDiscard("ws")
    AppPrincipal getAnonymousPrincipal();

    @GeneratorDiscard("ws")
    AppPrincipal getPrincipal(String client, String realm, AppCallInfo callInfo);

    @GeneratorDiscard("ws")
    AppPrincipal login(LoginRequest loginRequest);

    /**
     * The target is a plain Object, so any object type may be checked against an
     * AppUserPermissionType.
     */
    @GeneratorDiscard("ws")
    boolean isActionAllowed(Object target, AppUserPermissionType type);

    boolean isUserAllowedPermission(String permission);

    boolean isUserAllowedModule(String module);

    /**
     * There are two overloads: one checks a user against an AppPermissionInfo, the other against a
     * client string.
     */
    @GeneratorDiscard("ws")
    boolean isObjectWithPermissionsAllowed(AppUserRef user, AppPermissionInfo permission);

    @GeneratorDiscard("ws")
    boolean isObjectWithPermissionsAllowed(AppUserRef user, String client);

    @GeneratorDiscard("ws")
    AppPrincipal refreshPrincipal(String realm, AppCallInfo callInfo);

    @GeneratorDiscard("ws")
    AppUserAndPrincipal getUserAndPrincipal(String otp, AppCallInfo appCallInfo);

    /**
     * Selects an encoder by name. isMatchesPassword and several updatePassword and changePassword
     * overloads also carry an encoder name alongside the password.
     */
    AppPasswordEncoderComponent getPasswordEncoder(String encoder);

    AppPrincipal impersonateAsSystem(AppPrincipal from);

    ///======== INTERNALS
    NOptional<AppUserRef> findUser(String user);

    List<AppAuthenticatorRef> findAuthenticators();

    NOptional<AppAuthenticatorComponent> getAuthenticator(AppAuthenticatorRef ref);

    AppPrincipal createPrincipal(String storageSecret, AppUserAndPrincipal userAndPrincipal, AppCallInfo callInfo);

    List<AppUserGroupDto> loadUserGroups();

    List<AppUserPermissionDto> loadUserPermissions();

    NOptional<AppUserData> loadUser(String userName);

    void challenge(AppAuthenticatorRequest req);

    NOptional<AppUserData> findSecuredUserByRef(AppUserRef ref);

    boolean isMatchesPassword(AppUserRef userRef, String rawPassword, String encodedPassword, String encoder);

    NOptional<AppUserData> findSecuredUserByUserName(String username);

    NOptional<AppUserData> findSecuredUserByEmail(String email);

    /**
     * The request form reports its outcome as a boolean, whereas the changePassword overload that
     * takes a password with its confirmation returns nothing.
     */
    boolean changePassword(ChangePasswordRequest req);

    /**
     * The overloads take either an already encoded password with its encoder name and hash, or a
     * single password string.
     */
    void updatePassword(AppUserRef userRef, String encodedPassword, String passwordEncoder, String passwordHash);

    void updatePassword(AppUserRef userRef, String password);

    void changePassword(AppUserRef userRef, String password, String passwordConfirm, String encoder, String passwordHash);

    /**
     * Arming returns an AppAuthenticatorChallenge built from a user, a one-time code, an encoder
     * and an instant. disarmPasswordChallenge takes the same user, code and encoder and answers
     * with a boolean.
     */
    AppAuthenticatorChallenge armPasswordChallenge(AppUserRef ref, String otp, String passwordEncoder, Instant instant);

    boolean disarmPasswordChallenge(AppUserRef ref, String otp, String passwordEncoder);

    /**
     * A variant that needs only the user reference and an expiry instant.
     */
    AppAuthenticatorChallenge armUserPasswordChallenge(AppUserRef userRef, Instant expiresAt);

    List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery req);

    void updateAuthenticator(AppAuthenticatorInfo authenticator);

    /**
     * The overloads search either by user, name and type code or by user alone, and both return an
     * optional result.
     */
    NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef appUserRef, String name, String typeCode);

    NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef appUserRef);
}
