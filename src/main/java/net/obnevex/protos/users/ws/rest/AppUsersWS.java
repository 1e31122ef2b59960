package net.obnevex.protos.users.ws.rest;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.StringHolder;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.security.AppUserGroupBundle;
import net.obnevex.protos.core.infra.security.AppUserGroupBundleQuery;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.infra.query.AppUserGroupQueryData;
import net.obnevex.protos.users.infra.query.AppUserPermissionQuery;
import net.obnevex.protos.users.infra.query.AppUserPermissionQueryData;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.infra.query.AppUserQueryData;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @app.module name: Users
 */
@RestController
@TypeScriptService("Users")
@TypeScriptAuthorized
@RequestMapping("/users")
@AppModuleWS(AppUsersModule.class)
@Generated
public class AppUsersWS extends AppModuleWSBase {
    @Autowired
    private AppUsersModule users;
    @Autowired
    private AppUsersModule admin;

    public AppUsersWS() {
        super("Users");
    }

    /**
     * add User
     *
     * @param value
     * @return
     */


    @PostMapping(value = "user")
    public ResponseEntity<AppUser> addUser(@RequestBody AppUser value) {
        return created(() -> users.addUser(value));
    }

    /**
     * update User
     *
     * @param user
     */


    @PutMapping(value = "user")
    public ResponseEntity<AppUser> updateUser(@RequestBody AppUser user) {
        return updated(() -> users.updateUser(user));
    }

    /**
     * patch User
     *
     * @param user
     */


    @PatchMapping(value = "user")
    public ResponseEntity<AppUser> patchUser(@RequestBody AppUser user) {
        return appResponseEntityHelper.statusAuth(HttpStatus.OK, new DoNotCheckModuleIfSameUser(user.getId()), () -> {
            return users.patchUser(user);
        });
    }

    /**
     * remove User
     *
     * @param id
     * @return
     */


    @DeleteMapping(value = "user/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeUser(
            @PathVariable(value = "id") String id,
            @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy
    ) {
        return removed(() -> users.removeUser(id, removeStrategy));
    }

    /**
     * remove User
     *
     * @param ids
     * @return
     */


    @DeleteMapping(value = "users")
    public ResponseEntity<Map<String, Boolean>> removeUsers(
            @RequestBody String[] ids
    ) {
        return removed(() -> users.removeUsers(ids));
    }

    /**
     * get User ref by name
     *
     * @param name
     * @return
     */

    @GetMapping(value = "user-ref/name/{name}")
    public ResponseEntity<AppUserRef> findUserRefByName(
            @PathVariable(value = "name") String name
    ) {
        return foundOptional(() -> users.findUserRefByName(name));
    }

    /**
     * check user by id and return its reference
     *
     * @param id
     * @return
     */

    @GetMapping(value = "user/id-ref/{id}")
    public ResponseEntity<AppUserRef> findUserRefById(
            @PathVariable(value = "id") String id
    ) {
        return foundOptional(() -> users.findUserRefById(id));
    }

    /**
     * get User By Id
     *
     * @param id
     * @return
     */

    @GetMapping(value = "user/id/{id}")
    public ResponseEntity<AppUser> findUserById(
            @PathVariable(value = "id") String id
    ) {
        return appResponseEntityHelper.statusAuth(HttpStatus.OK, new DoNotCheckModuleIfSameUser(id), appResponseEntityHelper.unwrapOptionalResult(() -> {
            return users.findUserById(id);
        }));
    }

    /**
     * get User Photo By Id
     *
     * @param id
     * @return
     */

    @GetMapping(value = "user/photo/{id}")
    public ResponseEntity<StringHolder> findUserPhotoById(
            @PathVariable(value = "id") String id
    ) {
        return foundOptional(() -> users.findUserById(id).map(x -> new StringHolder(x.getPhoto())));
    }

    /**
     * get User by name
     *
     * @param name
     * @return
     */

    @GetMapping(value = "user/name/{name}")
    public ResponseEntity<AppUser> findUserByName(
            @PathVariable(value = "name") String name
    ) {
        return foundOptional(() -> users.findUserByName(name));
    }

    /**
     * find user refs by query
     *
     * @param query
     * @return
     */

    @PostMapping(value = "user/find-refs")
    public ResponseEntity<List<AppUserRef>> findUserRefsByQuery(
            @RequestBody AppUserQueryData query
    ) {
        return foundList(() -> users.findUserRefsByQuery(validateQuery(query, AppUserQueryData::new, AppUserQuery::new)));
    }

    /**
     * find users by query
     *
     * @param query
     * @return
     */

    @PostMapping(value = "user/find")
    public ResponseEntity<List<AppUser>> findUsersByQuery(
            @RequestBody AppUserQueryData query
    ) {
        return foundList(() -> users.findUsersByQuery(validateQuery(query, AppUserQueryData::new, AppUserQuery::new)));
    }

    /**
     * find paginated users by query
     *
     * @param query
     * @return
     */

    @PostMapping(value = "user/find/paginated")
    public ResponseEntity<AppPaginated<AppUser>> findPaginatedUsersByQuery(
            @RequestBody AppUserQueryData query
    ) {
        return found(() -> users.findPaginatedUsersByQuery(validateQuery(query, AppUserQueryData::new, AppUserQuery::new)));
    }

    /**
     * find user by id or create new
     *
     * @param id
     * @return
     */

    @PostMapping(value = "user/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<AppUser>> findOrCreateUser(
            @PathVariable(value = "id") String id
    ) {
        return createdDto(() -> users.findOrCreateUser(id));
    }

    /**
     * add User Group
     *
     * @param value
     * @return
     */


    @PostMapping(value = "user-group")
    public ResponseEntity<AppUserGroup> addUserGroup(@RequestBody AppUserGroup value) {
        return created(() -> users.addUserGroup(value));
    }

    /**
     * update UserGroup
     *
     * @param value
     */


    @PutMapping(value = "user-group")
    public ResponseEntity<AppUserGroup> updateUserGroup(@RequestBody AppUserGroup value) {
        return updated(() -> users.updateUserGroup(value));
    }

    /**
     * remove UserGroup
     *
     * @param id
     * @return
     */


    @DeleteMapping(value = "user-group/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeUserGroup(
            @PathVariable(value = "id") String id,
            @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy
    ) {
        return removed(() -> users.removeUserGroup(id, removeStrategy));
    }

    /**
     * remove UserGroups
     *
     * @param ids
     * @return
     */


    @DeleteMapping(value = "user-groups")
    public ResponseEntity<Map<String, Boolean>> removeUserGroups(
            @RequestBody String[] ids
    ) {
        return removed(() -> users.removeUserGroups(ids));
    }

    /**
     * get User Group ref by name
     *
     * @param name
     * @return
     */

    @GetMapping(value = "user-group-ref/name/{name}")
    public ResponseEntity<AppUserGroupRef> findUserGroupRefByName(
            @PathVariable(value = "name") String name
    ) {
        return foundOptional(() -> users.findUserGroupRefByName(name));
    }

    /**
     * get User Group Ref By Id
     *
     * @param id
     * @return
     */

    @GetMapping(value = "user-group/id-ref/{id}")
    public ResponseEntity<AppUserGroupRef> findUserGroupRefById(
            @PathVariable(value = "id") String id
    ) {
        return foundOptional(() -> users.findUserGroupRefById(id));
    }

    /**
     * get User Group By Id
     *
     * @param id
     * @return
     */

    @GetMapping(value = "user-group/id/{id}")
    public ResponseEntity<AppUserGroup> findUserGroupById(
            @PathVariable(value = "id") String id
    ) {
        return foundOptional(() -> users.findUserGroupById(id));
    }

    /**
     * get User Group by Name
     *
     * @param name
     * @return
     */


    @GetMapping(value = "user-group/name/{name}")
    public ResponseEntity<AppUserGroup> findUserGroupByName(
            @PathVariable(value = "name") String name
    ) {
        return foundOptional(() -> users.findUserGroupByName(name));
    }

    /**
     * find UserGroup refs by query
     *
     * @param query
     * @return
     */

    @PostMapping(value = "user-group/find-refs")
    public ResponseEntity<List<AppUserGroupRef>> findUserGroupRefsByQuery(
            @RequestBody AppUserGroupQueryData query
    ) {
        return foundList(() -> users.findUserGroupRefsByQuery(validateQuery(query, AppUserGroupQueryData::new, AppUserGroupQuery::new)));
    }

    /**
     * find UserGroups by Query
     *
     * @param query
     * @return
     */

    @PostMapping(value = "user-group/find")
    public ResponseEntity<List<AppUserGroup>> findUserGroupsByQuery(
            @RequestBody AppUserGroupQueryData query
    ) {
        return foundList(() -> users.findUserGroupsByQuery(validateQuery(query, AppUserGroupQueryData::new, AppUserGroupQuery::new)));
    }

    /**
     * find Paginated UserGroups By Query
     *
     * @param query
     * @return
     */

    @PostMapping(value = "user-group/find/paginated")
    public ResponseEntity<AppPaginated<AppUserGroup>> findPaginatedUserGroupsByQuery(
            @RequestBody AppUserGroupQueryData query
    ) {
        return found(() -> users.findPaginatedUserGroupsByQuery(validateQuery(query, AppUserGroupQueryData::new, AppUserGroupQuery::new)));
    }

    /**
     * findOrCreateUserGroup
     *
     * @param id
     * @return
     */

    @PostMapping(value = "user-group/find-or-create/{id}")
    public ResponseEntity<NCreatedDto<AppUserGroup>> findOrCreateUserGroup(
            @PathVariable(value = "id") String id
    ) {
        return createdDto(() -> users.findOrCreateUserGroup(id));
    }

    /**
     * add User Permission
     *
     * @param value
     * @return
     */


    @PostMapping(value = "user-permission")
    public ResponseEntity<AppUserPermission> addUserPermission(@RequestBody AppUserPermission value) {
        return created(() -> users.addUserPermission(value));
    }

    /**
     * update UserPermission
     *
     * @param value
     */


    @PutMapping(value = "user-permission")
    public ResponseEntity<AppUserPermission> updateUserPermission(@RequestBody AppUserPermission value) {
        return updated(() -> users.updateUserPermission(value));
    }

    /**
     * remove UserPermission
     *
     * @param id
     * @return
     */


    @DeleteMapping(value = "user-permission/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeUserPermission(
            @PathVariable(value = "id") String id,
            @PathVariable(value = "removeStrategy") RemoveStrategy removeStrategy
    ) {
        return removed(() -> users.removeUserPermission(id, removeStrategy));
    }

    /**
     * remove UserPermissions
     *
     * @param ids
     * @return
     */


    @DeleteMapping(value = "user-permissions")
    public ResponseEntity<Map<String, Boolean>> removeUserPermissions(
            @RequestBody String[] ids
    ) {
        return removed(() -> users.removeUserPermissions(ids));
    }

    /**
     * get User Permission ref by name
     *
     * @param name
     * @return
     */

    @GetMapping(value = "user-permission-ref/name/{name}")
    public ResponseEntity<AppUserPermissionRef> findUserPermissionRefByName(
            @PathVariable(value = "name") String name
    ) {
        return foundOptional(() -> users.findUserPermissionRefByName(name));
    }

    /**
     * get User Permission Ref By Id
     *
     * @param id
     * @return
     */

    @GetMapping(value = "user-permission/id-ref/{id}")
    public ResponseEntity<AppUserPermissionRef> findUserPermissionRefById(
            @PathVariable(value = "id") String id
    ) {
        return foundOptional(() -> users.findUserPermissionRefById(id));
    }

    /**
     * get User Permission By Id
     *
     * @param id
     * @return
     */

    @GetMapping(value = "user-permission/id/{id}")
    public ResponseEntity<AppUserPermission> findUserPermissionById(
            @PathVariable(value = "id") String id
    ) {
        return foundOptional(() -> users.findUserPermissionById(id));
    }

    /**
     * get User Permission by Name
     *
     * @param name
     * @return
     */


    @GetMapping(value = "user-permission/name/{name}")
    public ResponseEntity<AppUserPermission> findUserPermissionByName(
            @PathVariable(value = "name") String name
    ) {
        return foundOptional(() -> users.findUserPermissionByName(name));
    }

    /**
     * find UserPermission refs by query
     *
     * @param query
     * @return
     */

    @PostMapping(value = "user-permission/find-refs")
    public ResponseEntity<List<AppUserPermissionRef>> findUserPermissionRefsByQuery(
            @RequestBody AppUserPermissionQueryData query
    ) {
        return foundList(() -> users.findUserPermissionRefsByQuery(validateQuery(query, AppUserPermissionQueryData::new, AppUserPermissionQuery::new)));
    }

    /**
     * find Permission by query
     *
     * @param query
     * @return
     */

    @PostMapping(value = "user-permission/find")
    public ResponseEntity<List<AppUserPermission>> findUserPermissionsByQuery(
            @RequestBody AppUserPermissionQueryData query
    ) {
        return foundList(() -> users.findUserPermissionsByQuery(validateQuery(query, AppUserPermissionQueryData::new, AppUserPermissionQuery::new)));
    }

    /**
     * find PaginatedUserPermissions By Query
     *
     * @param query
     * @return
     */

    @PostMapping(value = "user-permission/find/paginated")
    public ResponseEntity<AppPaginated<AppUserPermission>> findPaginatedUserPermissionsByQuery(
            @RequestBody AppUserPermissionQueryData query
    ) {
        return found(() -> users.findPaginatedUserPermissionsByQuery(validateQuery(query, AppUserPermissionQueryData::new, AppUserPermissionQuery::new)));
    }

    /**
     * findOrCreateUserPermission
     *
     * @param id
     * @return
     */

    @PostMapping(value = "user-permission/find-or-create/{id}/{module}/{permissionMode}/{permissionType}")
    public ResponseEntity<NCreatedDto<AppUserPermission>> findOrCreateUserPermission(
            @PathVariable(value = "id") String id,
            @PathVariable(value = "module") String module,
            @PathVariable(value = "permissionMode") AppUserPermissionMode permissionMode,
            @PathVariable(value = "permissionType") AppUserPermissionType permissionType
    ) {
        return createdDto(() -> users.findOrCreateUserPermission(id, module, permissionMode, permissionType));
    }


    /**
     * findOrCreatePermission
     *
     * @param permission
     * @return
     */

    @PostMapping(value = "permission/find-or-create/{permission}/{module}/{permissionMode}/{permissionType}")
    public ResponseEntity<NCreatedDto<AppUserPermission>> findOrCreatePermission(
            @PathVariable(value = "permission") String permission,
            @PathVariable(value = "module") String module,
            @PathVariable(value = "permissionMode") AppUserPermissionMode permissionMode,
            @PathVariable(value = "permissionType") AppUserPermissionType permissionType
    ) {
        return createdDto(() -> users.findOrCreatePermission(permission, module, permissionMode, permissionType));
    }

    /**
     * findOrCreateEntityPermissions
     *
     * @return list of permissions
     */

    @PostMapping(value = "entity-permissions/find-or-create")
    public ResponseEntity<List<AppUserPermission>> findOrCreateEntityPermissions() {
        return foundList(() -> users.findOrCreateEntityPermissions());
    }

    @PostMapping(value = "module/find-refs")
    public ResponseEntity<AppModuleRefResult> findModuleRefsByQuery(@RequestBody AppModuleRefBundleQuery modules) {
        return foundOne(() -> users.findModuleRefsByQuery(modules));
    }

    @PostMapping(value = "user-group-bundle/find")
    public ResponseEntity<AppUserGroupBundle> findUserGroupBundleByQuery(@RequestBody AppUserGroupBundleQuery query) {
        return foundOne(() -> users.findUserGroupBundleByQuery(query));
    }

    ////////////////////////////////////////////////
    // Utilities Here
    ////////////////////////////////////////////////
    private class DoNotCheckModuleIfSameUser implements Supplier<ResponseEntity<AppUser>> {
        private final String id;

        public DoNotCheckModuleIfSameUser(String id) {
            this.id = id;
        }

        @Override
        public ResponseEntity<AppUser> get() {
            ResponseEntity<AppUser> m = appResponseEntityHelper.requireNonAnonymous();
            if (m != null) {
                return m;
            }
            if (!Objects.equals(AppPrincipal.of().getUser().getId(), id)) {
                m = appResponseEntityHelper.requireModule(requiredModuleId);
                if (m != null) {
                    return m;
                }
            }
            return null;
        }
    }
}
