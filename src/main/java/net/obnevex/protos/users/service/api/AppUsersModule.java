/*
 * Provides the users service contract that AppUserPermissionsBuilder depends on, with three
 * parallel families for users, groups and permissions. Each family has add and update methods that
 * take and return the entity, and id-based removal with a RemoveStrategy. Each also has id, ref
 * and name lookups returning NOptional, and query lookups in ref-list, entity-list and paginated
 * forms. Most find-or-create methods return NCreated around the entity. Permission definitions sit
 * between entities and stored permissions: resolvePermissionDefsByEntities turns entity names into
 * AppUserPermissionDef values, which the builder filters by mode and type and reduces to names.
 */
package net.obnevex.protos.users.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.decorator.IAExample;
import net.obnevex.protos.core.infra.decorator.IAInfo;
import net.obnevex.protos.core.infra.decorator.IAResponse;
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

/**
 * Service contract for users, groups and permissions: add, update and remove, lookups by id, name,
 * ref or query, and find-or-create helpers. Lookups return NOptional instead of a bare value.
 */
public interface AppUsersModule {

    /**
     * The example lists firstName, lastName, emailAddress, plainPassword and shortName as the
     * fields addUser requires.
     */
    @IAExample(
            query = "addUser",
            response = @IAResponse(
                    category = "operations",
                    message = "create user",
                    info = @IAInfo(
                            method = "addUser",
                            requiredFields = {"firstName", "lastName", "emailAddress", "plainPassword", "shortName"}
                    )
            )
    )
    AppUser addUser(AppUser user);

    AppUser updateUser(AppUser user);

    AppUser patchUser(AppUser user);

    /**
     * Single removal takes a RemoveStrategy. The bulk removeUsers takes none and returns a
     * String-to-Boolean map rather than one flag.
     */
    boolean removeUser(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeUsers(String[] ids);

    /**
     * Ref lookups by name and id return an AppUserRef rather than the AppUser entity;
     * findUserByRef takes such a ref back to an AppUser.
     */
    NOptional<AppUserRef> findUserRefByName(String name);

    NOptional<AppUserRef> findUserRefById(String id);

    NOptional<AppUser> findUserById(String id);

    NOptional<AppUser> findUserByRef(AppUserRef ref);

    NOptional<AppUser> findUserByName(String name);

    /**
     * AppUsersHelper.toUserData fills AppUserData's userName from the user's shortName, so a
     * userName taken from AppUserData is a short name, the value this lookup takes.
     */
    NOptional<AppUser> findUserByShortName(String name);

    List<AppUserRef> findUserRefsByQuery(AppUserQuery query);

    List<AppUser> findUsersByQuery(AppUserQuery query);

    AppPaginated<AppUser> findPaginatedUsersByQuery(AppUserQuery query);

    /**
     * Only the user family has a single-result query lookup; groups and permissions offer only the
     * ref-list, list and paginated query forms.
     */
    NOptional<AppUser> findUserByQuery(AppUserQuery query);

    NCreated<AppUser> findOrCreateUser(String name);

    /**
     * Password operations sit apart from add and update: createPassword returns an AppPrincipal,
     * while resetPasswordByEmail and changePassword return a boolean.
     */
    AppPrincipal createPassword(CreatePasswordRequest request);

    boolean resetPasswordByEmail(String emailAddress);

    boolean changePassword(ChangePasswordReq request);

    /**
     * Group methods mirror the user ones, except that groups have no patch method and no
     * single-result query lookup.
     */
    AppUserGroup addUserGroup(AppUserGroup o);

    AppUserGroup updateUserGroup(AppUserGroup o);

    boolean removeUserGroup(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeUserGroups(String[] ids);

    NOptional<AppUserGroupRef> findUserGroupRefByName(String name);

    NOptional<AppUserGroupRef> findUserGroupRefById(String id);

    NOptional<AppUserGroup> findUserGroupById(String id);

    NOptional<AppUserGroup> findUserGroupByRef(AppUserGroupRef ref);

    NOptional<AppUserGroup> findUserGroupByName(String name);

    NOptional<AppUserGroup> findUserGroupByShortName(String name);

    List<AppUserGroupRef> findUserGroupRefsByQuery(AppUserGroupQuery query);

    List<AppUserGroup> findUserGroupsByQuery(AppUserGroupQuery query);

    AppPaginated<AppUserGroup> findPaginatedUserGroupsByQuery(AppUserGroupQuery query);

    /**
     * Two name-only find-or-create variants exist for groups. The overload taking groups and
     * permissions arrays sits below.
     */
    NCreated<AppUserGroup> findOrCreateUserGroup(String name);

    NCreated<AppUserGroup> findOrCreateUserGroupByName(String name);

    /**
     * AppUserPermissionsBuilder's groupsArray and permissionsArray produce String arrays in
     * insertion order, the shape this overload's groups and permissions parameters take.
     */
    NCreated<AppUserGroup> findOrCreateUserGroup(String name, String[] groups, String[] permissions);

    /**
     * This overload returns each result wrapped in NCreated. The no-arg and Class overloads
     * further down return plain AppUserPermission lists.
     */
    List<NCreated<AppUserPermission>> findOrCreateEntityPermissions(AppUserPermissionDef[] defs);

    /**
     * The single-definition resolvers return a bare AppUserPermissionDef, not an NOptional like
     * the find methods, while resolvePermissionDefsByEntities returns a list.
     */
    AppUserPermissionDef resolvePermissionDefByEntityTypeAndModuleAndPermissionType(String entityType, String module, AppUserPermissionType permissionType);

    AppUserPermissionDef resolvePermissionDefByEntityNameAndPermissionType(String name, AppUserPermissionType permissionType);

    /**
     * AppUserPermissionsBuilder passes Class::getName values here, so entity names may be fully
     * qualified class names.
     */
    List<AppUserPermissionDef> resolvePermissionDefsByEntities(String... names);

    AppUserPermissionDef resolvePermissionDefByEntityTypeAndPermissionType(String confEntityType, AppUserPermissionType permissionType);

    /**
     * Takes only a module, with no entity name, entity type or AppUserPermissionType, unlike the
     * other resolvers.
     */
    AppUserPermissionDef resolveModulePermissionDef(String module);

    /**
     * Permission methods mirror the group ones, but permissions have no by-short-name lookup.
     */
    AppUserPermission addUserPermission(AppUserPermission o);

    AppUserPermission updateUserPermission(AppUserPermission o);

    boolean removeUserPermission(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeUserPermissions(String[] ids);

    NOptional<AppUserPermissionRef> findUserPermissionRefByName(String name);

    NOptional<AppUserPermissionRef> findUserPermissionRefById(String id);

    NOptional<AppUserPermission> findUserPermissionById(String id);

    NOptional<AppUserPermission> findUserPermissionByRef(AppUserPermissionRef ref);

    NOptional<AppUserPermission> findUserPermissionByName(String name);

    List<AppUserPermissionRef> findUserPermissionRefsByQuery(AppUserPermissionQuery query);

    List<AppUserPermission> findUserPermissionsByQuery(AppUserPermissionQuery query);

    AppPaginated<AppUserPermission> findPaginatedUserPermissionsByQuery(AppUserPermissionQuery query);

    /**
     * findOrCreateUserPermission and findOrCreatePermission take identical parameters. Check both
     * when changing either one.
     */
    NCreated<AppUserPermission> findOrCreateUserPermission(String module, String name, AppUserPermissionMode mode, AppUserPermissionType t);

    NCreated<AppUserPermission> findOrCreatePermission(String module, String name, AppUserPermissionMode mode, AppUserPermissionType t);

    List<AppUserPermission> findOrCreateEntityPermissions();

    List<AppUserPermission> findOrCreateEntityPermissions(Class... classes);

    /**
     * The three findOrCreateEntityPermission overloads name the entity by String, by Class, or by
     * String with an extra parameterName; only this one takes parameterName.
     */
    NCreated<AppUserPermission> findOrCreateEntityPermission(String entityName, String parameterName, AppUserPermissionType t);

    NCreated<AppUserPermission> findOrCreateEntityPermission(Class entityType, AppUserPermissionType t);

    NCreated<AppUserPermission> findOrCreateEntityPermission(String entityName, AppUserPermissionType t);

    /**
     * findModuleRefsByQuery and findUserGroupBundleByQuery each take a dedicated query type and
     * return one result object, not a list or NOptional.
     */
    AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery query);

    AppUserGroupBundle findUserGroupBundleByQuery(AppUserGroupBundleQuery query);

    /**
     * Returns an AppUsersConfigModel, the same type it takes.
     */
    AppUsersConfigModel updateModuleConfig(AppUsersConfigModel config);

    /**
     * Both findEntityPermission overloads are marked GeneratorDiscard("ws"). The parameter named
     * createAction accepts any AppUserPermissionType.
     */
    @GeneratorDiscard("ws")
    NOptional<AppUserPermission> findEntityPermission(String module, AppUserPermissionType createAction);

    /**
     * Here the parameter named module is typed Class.
     */
    @GeneratorDiscard("ws")
    NOptional<AppUserPermission> findEntityPermission(Class module, AppUserPermissionType createAction);
}
