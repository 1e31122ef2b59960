package net.obnevex.protos.core.service.impl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import lombok.Generated;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppEntityLimitations;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.model.AppUserAndPrincipal;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppPasswordEncoderComponent;
import net.obnevex.protos.core.service.api.security.ChangePasswordRequest;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.impl.business.AppCorePermissionsBusiness;
import net.obnevex.protos.core.service.impl.security.AppSecurityServiceImpl;
import net.obnevex.protos.core.service.impl.util.json.AppDynamicJsonHelper;
import net.obnevex.protos.core.service.spi.AppDynamicCallService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;

@AppModule(name = "Core", moduleType = AppModuleType.LIB)
@PulledUp
public class AppCoreModuleImpl implements AppCoreModule {

    @Value("${protos.ng.url}")
    private String protosNgUrl;

    @Autowired
    @Lazy
    private AppSecurityServiceImpl securityService;

    @Autowired
    @Lazy
    private AppModuleManager moduleManager;

    @Autowired
    @Lazy
    private AppCorePermissionsBusiness corePermissionsHelper;

    @Autowired
    @Lazy
    private AppDynamicJsonHelper dynamicJsonHelper;

    public List<AppAuthenticatorRef> findAuthenticators() {
        return securityService.findAuthenticators();
    }

    @Override
    public NOptional<AppHomeInstitutionRef> resolveMainPrincipalInstitution() {
        AppPrincipal principal = AppPrincipal.of();
        List<AppHomeInstitutionRef> institutions = resolvePrincipalInstitutions();
        if (institutions.isEmpty()) {
            return NOptional.ofEmpty(() -> NMsg.ofC("Missing Home Institution for user %s", principal.getName()));
        }
        return NOptional.of(institutions.get(0));
    }

    @Override
    public List<AppHomeInstitutionRef> resolvePrincipalInstitutions() {
        AppPrincipal principal = AppPrincipal.of();
        List<AppHomeInstitutionRef> allCurrentUserInstitutions = principal.getHomeInstitutions();
        if (allCurrentUserInstitutions.isEmpty()) {
            if (principal.isSystem()) {
                AppHomeInstitutionRef defaultInstitution = findDefaultHomeInstitution().orNull();
                if (defaultInstitution == null) {
                    return new ArrayList<>();
                }
                return new ArrayList<>(Arrays.asList(defaultInstitution));
            }
            return new ArrayList<>();
        }
        return allCurrentUserInstitutions;
    }

    @Override
    public String getProtosNgUrl() {
        String webFrontendUrl = null;
        if (NBlankable.isBlank(webFrontendUrl)) {
            webFrontendUrl = protosNgUrl;
        }
        if (NBlankable.isBlank(webFrontendUrl)) {
            webFrontendUrl = "https://protos-erp";
        }
        return webFrontendUrl;
    }

    @Override
    @Generated
    public AppPrincipal getPrincipal() {
        return securityService.getPrincipal();
    }

    @Override
    @Generated
    public String getClientIp() {
        return securityService.getClientIp();
    }

    @Override
    @Generated
    public boolean acceptCurrentUserByProfileExpression(String profileExpression) {
        return securityService.acceptCurrentUserByProfileExpression(profileExpression);
    }

    @Override
    @Generated
    public boolean acceptUserByProfileExpression(String userLogin, AppUserGroupExpression profileExpression) {
        return securityService.acceptUserByProfileExpression(userLogin, profileExpression);
    }

    @Override
    @Generated
    public AppUserGroupExpression parseUserGroupExpression(String profileExpression) {
        return securityService.parseUserGroupExpression(profileExpression);
    }

    @Override
    @Generated
    public AppPrincipal getAnonymousPrincipal(String tenant) {
        return securityService.getAnonymousPrincipal(tenant);
    }

    @Override
    @Generated
    public AppPrincipal getAnonymousPrincipal() {
        return securityService.getAnonymousPrincipal();
    }

    @Override
    @Generated
    public NOptional<AppHomeInstitutionRef> findDefaultHomeInstitution() {
        return securityService.findDefaultHomeInstitution();
    }

    @Override
    @Generated
    public List<AppHomeInstitutionRef> findDefaultHomeInstitutions() {
        return securityService.findDefaultHomeInstitutions();
    }

    @Override
    @Generated
    public List<AppHomeInstitutionRef> findDefaultHomeInstitutions(String userName) {
        return securityService.findDefaultHomeInstitutions(userName);
    }

    @Override
    @Generated
    public AppPrincipal createPrincipal(String tenant, String userName, String token, AppCallInfo info, Instant now) {
        return securityService.createPrincipal(tenant, userName, token, info, now);
    }

    @Override
    @Generated
    public AppPrincipal createPrincipal(CreatePrincipalRequest request) {
        return securityService.createPrincipal(request);
    }

    @Override
    @Generated
    public AppUserData resolveValidUserData(String tenant, String userName, AppCallInfo info, Instant now) {
        return securityService.resolveValidUserData(tenant, userName, info, now);
    }

    @Override
    @Generated
    public AppPrincipal getPrincipal(String login, String tenant, AppCallInfo info) {
        return securityService.getPrincipal(login, tenant, info);
    }

    @Override
    @Generated
    public AppPrincipal login(LoginRequest loginRequest) {
        return securityService.login(loginRequest);
    }

    @Override
    @Generated
    public AppPrincipal login(LoginRequest loginRequest, boolean checkPassword) {
        return securityService.login(loginRequest, checkPassword);
    }

    @Override
    @Generated
    public boolean isActionAllowed(Object object, AppUserPermissionType permissionType) {
        return securityService.isActionAllowed(object, permissionType);
    }

    @Override
    @Generated
    public boolean isUserAllowedPermission(String permission) {
        return securityService.isUserAllowedPermission(permission);
    }

    @Override
    @Generated
    public boolean isUserAllowedModule(String moduleId) {
        return securityService.isUserAllowedModule(moduleId);
    }

    @Override
    @Generated
    public boolean isObjectWithPermissionsAllowed(AppUserRef owner, AppPermissionInfo permissionInfo) {
        return securityService.isObjectWithPermissionsAllowed(owner, permissionInfo);
    }

    @Override
    @Generated
    public boolean isObjectWithPermissionsAllowed(AppUserRef owner, String profileExpr) {
        return securityService.isObjectWithPermissionsAllowed(owner, profileExpr);
    }

    @Override
    @Generated
    public NOptional<AppUserRef> findUser(String userName) {
        return securityService.findUser(userName);
    }

    @Override
    @Generated
    public <T> T callPrivileged(AppPrincipal principal, Supplier<T> callable) {
        return securityService.callPrivileged(principal, callable);
    }

    @Override
    @Generated
    public AppPrincipal impersonateAsSystem(AppPrincipal principal) {
        return securityService.impersonateAsSystem(principal);
    }

    @Override
    @Generated
    public AppPrincipal createPrincipal(String jwtToken, AppUserAndPrincipal uu, AppCallInfo info) {
        return securityService.createPrincipal(jwtToken, uu, info);
    }

    @Override
    @Generated
    public AppPrincipal refreshPrincipal(String bearer, AppCallInfo info) {
        return securityService.refreshPrincipal(bearer, info);
    }

    @Override
    @Generated
    public AppUserAndPrincipal getUserAndPrincipal(String login, AppCallInfo info) {
        return securityService.getUserAndPrincipal(login, info);
    }

    @Override
    @Generated
    public AppPrincipal impersonate(AppPrincipal principal, String newLogin) {
        return securityService.impersonate(principal, newLogin);
    }

    @Override
    @Generated
    public String createNewLogin(String firstName, String lastName) {
        return securityService.createNewLogin(firstName, lastName);
    }

    @Override
    @Generated
    public NOptional<String> refreshToken(String bearerStr) {
        return securityService.refreshToken(bearerStr);
    }

    @Override
    @Generated
    public AppPasswordEncoderComponent getPasswordEncoder(String name) {
        return securityService.getPasswordEncoder(name);
    }

    @Override
    @Generated
    public NOptional<AppAuthenticatorComponent> getAuthenticator(AppAuthenticatorRef id) {
        return securityService.getAuthenticator(id);
    }

    @Override
    @Generated
    public boolean resetPasswordByRef(AppUserRef ref) {
        return securityService.resetPasswordByRef(ref);
    }

    @Override
    @Generated
    public void resetPasswordByEmail(String emailAddress) {
        securityService.resetPasswordByEmail(emailAddress);
    }

    @Override
    @Generated
    public AppPrincipal createPassword(CreatePasswordRequest createPasswordRequest) {
        return securityService.createPassword(createPasswordRequest);
    }

    @Override
    @Generated
    public void changePassword(ChangePasswordReq request) {
        securityService.changePassword(request);
    }

    @Override
    @Generated
    public void init() {
        securityService.init();
    }

    @Override
    @Generated
    public List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery request) {
        return securityService.findUserRefsByAllowedPermissionsQuery(request);
    }

    @Override
    @Generated
    public void setAuthenticatorInfo(AppAuthenticatorInfo info) {
        securityService.setAuthenticatorInfo(info);
    }

    @Override
    @Generated
    public boolean changePassword(ChangePasswordRequest passwordModel) {
        return securityService.changePassword(passwordModel);
    }

    @Override
    @Generated
    public String validatePassword(String newPassword) {
        return securityService.validatePassword(newPassword);
    }

    @Override
    @Generated
    public void challenge(AppAuthenticatorRequest authenticatorRequest) {
        securityService.challenge(authenticatorRequest);
    }

    @Override
    @Generated
    public NOptional<AppUserData> loadUser(String userName) {
        return securityService.loadUser(userName);
    }

    @Override
    @Generated
    public List<AppUserGroupDto> loadUserGroups() {
        return securityService.loadUserGroups();
    }

    @Override
    @Generated
    public List<AppUserPermissionDto> loadUserPermissions() {
        return securityService.loadUserPermissions();
    }

    @Override
    @Generated
    public NOptional<AppUserData> findSecuredUserByRef(AppUserRef id) {
        return securityService.findSecuredUserByRef(id);
    }

    @Override
    @Generated
    public NOptional<AppUserData> findSecuredUserByUserName(String userName) {
        return securityService.findSecuredUserByUserName(userName);
    }

    @Override
    @Generated
    public NOptional<AppUserData> findSecuredUserByEmail(String userName) {
        return securityService.findSecuredUserByEmail(userName);
    }

    @Override
    @Generated
    public void updateAuthenticator(AppAuthenticatorInfo authenticatorInfo) {
        securityService.updateAuthenticator(authenticatorInfo);
    }

    @Override
    @Generated
    public void updatePassword(AppUserRef ref, String keyType, String keyName, String newPassword) {
        securityService.updatePassword(ref, keyType, keyName, newPassword);
    }

    @Override
    @Generated
    public void updatePassword(AppUserRef ref, String newPassword) {
        securityService.updatePassword(ref, newPassword);
    }

    @Override
    @Generated
    public void changePassword(AppUserRef ref, String keyType, String keyName, String newPassword, String token) {
        securityService.changePassword(ref, keyType, keyName, newPassword, token);
    }

    @Override
    @Generated
    public boolean isMatchesPassword(AppUserRef ref, String password, String clientType, String realm) {
        return securityService.isMatchesPassword(ref, password, clientType, realm);
    }

    @Override
    @Generated
    public void updateUserPassword(AppUserRef ref, String keyType, String keyName, String newPassword) {
        securityService.updateUserPassword(ref, keyType, keyName, newPassword);
    }

    @Override
    @Generated
    public NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef ref, String keyType, String keyName) {
        return securityService.findAuthenticator(ref, keyType, keyName);
    }

    @Override
    @Generated
    public NOptional<AppAuthenticatorInfo> findAuthenticator(AppUserRef ref) {
        return securityService.findAuthenticator(ref);
    }

    @Override
    @Generated
    public void lockPassword(AppUserRef ref, String keyType, String keyName, Instant until) {
        securityService.lockPassword(ref, keyType, keyName, until);
    }

    @Override
    @Generated
    public AppAuthenticatorChallenge armPasswordChallenge(AppUserRef uid, String keyType, String keyName, Instant expiration) {
        return securityService.armPasswordChallenge(uid, keyType, keyName, expiration);
    }

    @Override
    @Generated
    public boolean disarmPasswordChallenge(AppUserRef ref, String keyType, String keyName) {
        return securityService.disarmPasswordChallenge(ref, keyType, keyName);
    }

    @Override
    @Generated
    public AppAuthenticatorChallenge armUserPasswordChallenge(AppUserRef uid, Instant expire) {
        return securityService.armUserPasswordChallenge(uid, expire);
    }

    @Override
    @Generated
    public boolean disarmUserPasswordChallenge(AppUserRef uid) {
        return securityService.disarmUserPasswordChallenge(uid);
    }

    @Override
    @Generated
    public String getAppVersion() {
        return moduleManager.getAppVersion();
    }

    @Override
    @Generated
    public String getCoreVersion() {
        return moduleManager.getCoreVersion();
    }

    @Override
    @Generated
    public Set<AppTenantModuleDescriptor> getModuleDescriptors() {
        return moduleManager.getModuleDescriptors();
    }

    @Override
    @Generated
    public void initialize() {
        moduleManager.initialize();
    }

    @Override
    @Generated
    public NOptional<AppTenantModuleDescriptor> getModuleDescriptor(String id) {
        return moduleManager.getModuleDescriptor(id);
    }

    @Override
    @Generated
    public NOptional<AppTenantModuleDescriptor> detectObjectModuleDescriptor(Object obj) {
        return moduleManager.detectObjectModuleDescriptor(obj);
    }

    @Override
    @Generated
    public NOptional<AppTenantModuleDescriptor> detectClassModuleDescriptor(Class clazz) {
        return moduleManager.detectClassModuleDescriptor(clazz);
    }

    @Override
    @Generated
    public List<AppModuleRef> findModuleRefs() {
        return moduleManager.findModuleRefs();
    }

    @Override
    @Generated
    public AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery query) {
        return moduleManager.findModuleRefsByQuery(query);
    }

    @Override
    @Generated
    public boolean isValidTenantSubscription(AppTenantConfigInfo appTenantConfig) {
        return moduleManager.isValidTenantSubscription(appTenantConfig);
    }

    @Override
    @Generated
    public NOptional<AppGlobalModuleDescriptor> getGlobalModuleDescriptor(String moduleId) {
        return moduleManager.getGlobalModuleDescriptor(moduleId);
    }

    @Override
    @Generated
    public List<AppGlobalModuleDescriptor> getGlobalModuleDescriptors() {
        return moduleManager.getGlobalModuleDescriptors();
    }

    @Override
    @Generated
    public Map<String, AppGlobalModuleDescriptor> getGlobalModuleDescriptorsMap() {
        return moduleManager.getGlobalModuleDescriptorsMap();
    }

    @Override
    @Generated
    public NOptional<AppGlobalModuleDescriptor> findGlobalModule(String moduleId) {
        return moduleManager.findGlobalModule(moduleId);
    }

    @Override
    @Generated
    public void initializeTenant() {
        moduleManager.initializeTenant();
    }

    @Override
    @Generated
    public AppEntityLimitations findEntityLimitations(String entityName) {
        return corePermissionsHelper.findEntityLimitations(entityName);
    }

    @Override
    @Generated
    public NOptional<AppDynamicCallService> resolveService(String endPoint) {
        return dynamicJsonHelper.resolveService(endPoint);
    }

    @Override
    @Generated
    public <T> T callJson(String endpoint, Object jsonObject, Class<T> resultType) {
        return dynamicJsonHelper.callJson(endpoint, jsonObject, resultType);
    }
}
