package net.obnevex.protos.core.service.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.AppEntityLimitations;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.model.security.ChangePasswordReq;
import net.obnevex.protos.core.infra.model.security.CreatePasswordRequest;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.security.ChangePasswordRequest;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;

/**
 * Declares the module lookups of AppModuleManager with the same signatures, except
 * initializeTenant, alongside permission, principal and password operations. It does not extend
 * AppModuleManager, so a signature change in one is not forced onto the other.
 */
public interface AppCoreModule {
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

    List<AppHomeInstitutionRef> findDefaultHomeInstitutions(String tenant);

    String getProtosNgUrl();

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
}
