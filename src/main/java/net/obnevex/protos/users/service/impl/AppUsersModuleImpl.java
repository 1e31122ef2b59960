package net.obnevex.protos.users.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.model.security.ChangePasswordReq;
import net.obnevex.protos.core.infra.model.security.CreatePasswordRequest;
import net.obnevex.protos.core.infra.security.AppUserGroupBundle;
import net.obnevex.protos.core.infra.security.AppUserGroupBundleQuery;
import net.obnevex.protos.core.infra.security.AppUserPermissionDef;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.infra.model.AppUsersConfigModel;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.infra.query.AppUserPermissionQuery;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.users.service.impl.business.AppUserBusiness;
import net.obnevex.protos.users.service.impl.business.AppUserPermissionsBusiness;
import net.obnevex.protos.users.service.impl.business.PermInfo2;
import net.obnevex.protos.users.service.impl.entity.AppUserGroupService;
import net.obnevex.protos.users.service.impl.entity.AppUserPermissionService;
import net.obnevex.protos.users.service.impl.entity.AppUserService;
import net.obnevex.protos.users.service.impl.entity.AppUsersConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppModule(
        name = "Users",
        moduleType = AppModuleType.LIB
)
@PulledUp
@Service
public class AppUsersModuleImpl
        implements AppUsersModule {

    @Autowired
    private AppUserService userService;
    @Autowired
    private AppUserGroupService userGroupService;
    @Autowired
    private AppUserPermissionService userPermissionService;
    @Autowired
    private AppUserBusiness adminService;

    @Autowired
    private AppUserPermissionsBusiness appUserPermissionsBusiness;

    @Autowired
    private AppUsersConfigModuleService configService;

    @Generated
    public AppUser patchUser(AppUser user) {
        return adminService.patchUser(user);
    }

    @Generated
    public List<AppUserPermission> findOrCreateEntityPermissions() {
        return adminService.findOrCreateEntityPermissions();
    }

    @Override
    @Generated
    public List<AppUserPermission> findOrCreateEntityPermissions(Class... entityTypes) {
        return adminService.findOrCreateEntityPermissions(entityTypes);
    }

    @Generated
    public List<PermInfo2> findOrCreateEntityPermInfos() {
        return adminService.findOrCreateEntityPermInfos();
    }

    @Generated
    public List<PermInfo2> resolveEntityPermInfos(Class... entities) {
        return adminService.resolveEntityPermInfos(entities);
    }

    @Generated
    public List<AppUserPermissionDef> resolvePermissionDefsByEntities(String... entityClassNames) {
        return adminService.resolvePermissionDefsByEntities(entityClassNames);
    }

    @Generated
    public NOptional<AppUserPermission> findEntityPermission(String entityType, AppUserPermissionType permissionType) {
        return adminService.findEntityPermission(entityType, permissionType);
    }

    @Generated
    public NOptional<AppUserPermission> findEntityPermission(Class entityType, AppUserPermissionType permissionType) {
        return adminService.findEntityPermission(entityType, permissionType);
    }

    @Generated
    public NCreated<AppUserPermission> findOrCreateEntityPermission(String entityName,
                                                                    String module,
                                                                    AppUserPermissionType permissionType) {
        return adminService.findOrCreateEntityPermission(entityName, module, permissionType);
    }

    @Generated
    public NCreated<AppUserPermission> findOrCreateEntityPermission(String entityName,
                                                                    AppUserPermissionType permissionType) {
        return adminService.findOrCreateEntityPermission(entityName, permissionType);
    }

    @Generated
    public AppUserPermissionDef resolvePermissionDefByEntityTypeAndModuleAndPermissionType(String entityType, String module, AppUserPermissionType permissionType) {
        return adminService.resolvePermissionDefByEntityTypeAndModuleAndPermissionType(entityType, module, permissionType);
    }

    @Generated
    public AppUserPermissionDef resolvePermissionDefByEntityNameAndPermissionType(String entityName, AppUserPermissionType permissionType) {
        return adminService.resolvePermissionDefByEntityNameAndPermissionType(entityName, permissionType);
    }

    @Override
    @Generated
    public AppUserPermissionDef resolveModulePermissionDef(String moduleId) {
        return adminService.resolveModulePermissionDef(moduleId);
    }

    @Generated
    public AppUserPermissionDef resolvePermissionDefByEntityTypeAndPermissionType(String entityType, AppUserPermissionType permissionType) {
        return adminService.resolvePermissionDefByEntityTypeAndPermissionType(entityType, permissionType);
    }

    @Generated
    public List<NCreated<AppUserPermission>> findOrCreateEntityPermissions(AppUserPermissionDef[] permInfos) {
        return adminService.findOrCreateEntityPermissions(permInfos);
    }

    @Generated
    public NCreated<AppUserPermission> findOrCreateEntityPermission(Class entityType, AppUserPermissionType permissionType) {
        return adminService.findOrCreateEntityPermission(entityType, permissionType);
    }

    @Generated
    public AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery modules) {
        return adminService.findModuleRefsByQuery(modules);
    }

    @Generated
    public AppUserGroupBundle findUserGroupBundleByQuery(AppUserGroupBundleQuery query) {
        return adminService.findUserGroupBundleByQuery(query);
    }

    @Generated
    public String sendResetPasswordEmail(AppUser user) {
        return adminService.sendResetPasswordEmail(user);
    }

    @Override
    public AppPrincipal createPassword(CreatePasswordRequest request) {
        return adminService.createPassword(request);
    }

    @Override
    public boolean resetPasswordByEmail(String emailAddress) {
        return adminService.resetPasswordByEmail(emailAddress);
    }

    @Override
    public boolean changePassword(ChangePasswordReq request) {
        return adminService.changePassword(request);
    }


    @Generated
    public NCreated<AppUserGroup> findOrCreateUserGroup(String name, String[] children, String[] permissions
    ) {
        return appUserPermissionsBusiness.findOrCreateUserGroup(name, children, permissions
        );
    }

    @Generated
    public AppUsersConfigModel updateModuleConfig(AppUsersConfigModel value) {
        return configService.updateModuleConfig(value);
    }

    @Generated
    public AppUsersConfigModel findModuleConfig() {
        return configService.findModuleConfig();
    }

    @Generated
    public AppUser addUser(AppUser value) {
        return userService.addUser(value);
    }

    @Override
    @Generated
    public AppUser updateUser(AppUser value) {
        return userService.updateUser(value);
    }

    @Generated
    public boolean removeUser(String id, RemoveStrategy removeStrategy) {
        return userService.removeUser(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeUsers(String[] ids) {
        return userService.removeUsers(ids);
    }

    @Generated
    public NOptional<AppUserRef> findUserRefByName(String name) {
        return userService.findUserRefByName(name);
    }

    @Generated
    public NOptional<AppUserRef> findUserRefById(String id) {
        return userService.findUserRefById(id);
    }

    @Generated
    public NOptional<AppUser> findUserById(String id) {
        return userService.findUserById(id);
    }

    @Generated
    public NOptional<AppUser> findUserByRef(AppUserRef ref) {
        return userService.findUserByRef(ref);
    }

    @Generated
    public NOptional<AppUser> findUserByName(String name) {
        return userService.findUserByName(name);
    }

    @Generated
    public NOptional<AppUser> findUserByShortName(String name) {
        return userService.findUserByShortName(name);
    }

    @Generated
    public List<AppUserRef> findUserRefsByQuery(AppUserQuery query) {
        return userService.findUserRefsByQuery(query);
    }

    @Override
    @Generated
    public List<AppUser> findUsersByQuery(AppUserQuery query) {
        return userService.findUsersByQuery(query);
    }

    @Generated
    public AppPaginated<AppUser> findPaginatedUsersByQuery(AppUserQuery query) {
        return userService.findPaginatedUsersByQuery(query);
    }

    @Generated
    public NOptional<AppUser> findUserByQuery(AppUserQuery query) {
        return userService.findUserByQuery(query);
    }

    @Override
    @Generated
    public NCreated<AppUser> findOrCreateUser(String idOrName) {
        return userService.findOrCreateUser(idOrName);
    }

    @Generated
    public AppUserGroup addUserGroup(AppUserGroup value) {
        return userGroupService.addUserGroup(value);
    }

    @Override
    @Generated
    public AppUserGroup updateUserGroup(AppUserGroup value) {
        return userGroupService.updateUserGroup(value);
    }

    @Generated
    public boolean removeUserGroup(String id, RemoveStrategy removeStrategy) {
        return userGroupService.removeUserGroup(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeUserGroups(String[] ids) {
        return userGroupService.removeUserGroups(ids);
    }

    @Generated
    public NOptional<AppUserGroupRef> findUserGroupRefByName(String name) {
        return userGroupService.findUserGroupRefByName(name);
    }

    @Generated
    public NOptional<AppUserGroupRef> findUserGroupRefById(String id) {
        return userGroupService.findUserGroupRefById(id);
    }

    @Generated
    public NOptional<AppUserGroup> findUserGroupById(String id) {
        return userGroupService.findUserGroupById(id);
    }

    @Generated
    public NOptional<AppUserGroup> findUserGroupByRef(AppUserGroupRef ref) {
        return userGroupService.findUserGroupByRef(ref);
    }

    @Generated
    public NOptional<AppUserGroup> findUserGroupByName(String name) {
        return userGroupService.findUserGroupByName(name);
    }

    @Generated
    public NOptional<AppUserGroup> findUserGroupByShortName(String name) {
        return userGroupService.findUserGroupByShortName(name);
    }

    @Override
    @Generated
    public List<AppUserGroupRef> findUserGroupRefsByQuery(AppUserGroupQuery query) {
        return userGroupService.findUserGroupRefsByQuery(query);
    }

    @Override
    @Generated
    public List<AppUserGroup> findUserGroupsByQuery(AppUserGroupQuery query) {
        return userGroupService.findUserGroupsByQuery(query);
    }

    @Generated
    public AppPaginated<AppUserGroup> findPaginatedUserGroupsByQuery(AppUserGroupQuery query) {
        return userGroupService.findPaginatedUserGroupsByQuery(query);
    }

    @Override
    @Generated
    public NCreated<AppUserGroup> findOrCreateUserGroup(String id) {
        return userGroupService.findOrCreateUserGroup(id);
    }

    @Override
    @Generated
    public NCreated<AppUserGroup> findOrCreateUserGroupByName(String name) {
        return userGroupService.findOrCreateUserGroupByName(name);
    }

    @Generated
    public AppUserPermission addUserPermission(AppUserPermission value) {
        return userPermissionService.addUserPermission(value);
    }

    @Override
    @Generated
    public AppUserPermission updateUserPermission(AppUserPermission value) {
        return userPermissionService.updateUserPermission(value);
    }

    @Generated
    public boolean removeUserPermission(String id, RemoveStrategy removeStrategy) {
        return userPermissionService.removeUserPermission(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeUserPermissions(String[] ids) {
        return userPermissionService.removeUserPermissions(ids);
    }

    @Override
    @Generated
    public NOptional<AppUserPermissionRef> findUserPermissionRefByName(String name) {
        return userPermissionService.findUserPermissionRefByName(name);
    }

    @Generated
    public NOptional<AppUserPermissionRef> findUserPermissionRefById(String id) {
        return userPermissionService.findUserPermissionRefById(id);
    }

    @Generated
    public NOptional<AppUserPermission> findUserPermissionById(String id) {
        return userPermissionService.findUserPermissionById(id);
    }

    @Generated
    public NOptional<AppUserPermission> findUserPermissionByRef(AppUserPermissionRef ref) {
        return userPermissionService.findUserPermissionByRef(ref);
    }

    @Generated
    public NOptional<AppUserPermission> findUserPermissionByName(String name) {
        return userPermissionService.findUserPermissionByName(name);
    }

    @Generated
    public NOptional<AppUserPermission> findUserPermissionByShortName(String name) {
        return userPermissionService.findUserPermissionByShortName(name);
    }

    @Override
    @Generated
    public List<AppUserPermissionRef> findUserPermissionRefsByQuery(AppUserPermissionQuery query) {
        return userPermissionService.findUserPermissionRefsByQuery(query);
    }

    @Override
    @Generated
    public List<AppUserPermission> findUserPermissionsByQuery(AppUserPermissionQuery query) {
        return userPermissionService.findUserPermissionsByQuery(query);
    }

    @Generated
    public AppPaginated<AppUserPermission> findPaginatedUserPermissionsByQuery(AppUserPermissionQuery query) {
        return userPermissionService.findPaginatedUserPermissionsByQuery(query);
    }

    @Generated
    public NCreated<AppUserPermission> findOrCreateUserPermission(String idOrName, String module, AppUserPermissionMode permissionMode, AppUserPermissionType permissionType) {
        return userPermissionService.findOrCreateUserPermission(idOrName, module, permissionMode, permissionType);
    }

    @Override
    @Generated
    public NCreated<AppUserPermission> findOrCreatePermission(String permission, String module, AppUserPermissionMode permissionMode, AppUserPermissionType permissionType) {
        return userPermissionService.findOrCreatePermission(permission, module, permissionMode, permissionType);
    }

}
