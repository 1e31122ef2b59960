/*
 * Serves the users, groups and permissions stored by the Users module to the security layer
 * through three supplier interfaces. Group and permission lookups return every stored record as
 * DTOs. Single-user lookups convert a found user to AppUserData. The permission-query lookup turns
 * a request into one user query. Blank input short-circuits to an empty result without touching
 * the store.
 */
package net.obnevex.protos.users.service.impl.security;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.security.AppUserGroupDto;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.spi.security.AppSecurityGroupSupplierSPI;
import net.obnevex.protos.core.service.spi.security.AppSecurityUserSupplierSPI;
import net.obnevex.protos.core.service.spi.security.UsersSupplierSPI;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.infra.query.AppUserPermissionQuery;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersHelper;
import net.obnevex.protos.users.service.impl.entity.AppUserGroupService;
import net.obnevex.protos.users.service.impl.entity.AppUserPermissionService;
import net.obnevex.protos.users.service.impl.entity.AppUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * implementation of api for Users
 */
@Service
public class AppUserSecuritySupplierSPIImpl
        implements UsersSupplierSPI, AppSecurityUserSupplierSPI, AppSecurityGroupSupplierSPI {

    @Autowired
    private AppUserService appUserService;
    @Autowired
    @Lazy
    private AppSecurityService securityService;
    @Autowired
    @Lazy
    private AppUserGroupService userGroupService;
    @Autowired
    @Lazy
    private AppUserPermissionService userPermissionService;

    @Override
    public List<AppUserGroupDto> loadUserGroups() {
        // The query carries no conditions, and Stream.toList returns an unmodifiable list of DTOs.
        return userGroupService.findUserGroupsByQuery(new AppUserGroupQuery())
                .stream().map(x -> x.toDto()).toList();
    }

    @Override
    public List<AppUserPermissionDto> loadUserPermissions() {
        return userPermissionService.findUserPermissionsByQuery(new AppUserPermissionQuery())
                .stream().map(x -> x.toDto()).toList();
    }

    @Override
    public NOptional<AppUserData> loadUserByRef(AppUserRef id) {
        // A blank ref returns an empty optional named after the argument, without querying.
        if (NBlankable.isBlank(id)) {
            return NOptional.ofNamedEmpty("id");
        }
        return appUserService.findUserByRef(id).map(x -> convertToSecuredUser(x));
    }

    @Override
    public NOptional<AppUserData> loadUserByUserName(String userName) {
        if (NBlankable.isBlank(userName)) {
            return NOptional.ofNamedEmpty("userName");
        }
        // Users are matched by short name, the same field that AppUserValidationInterceptor
        // normalizes and checks for duplicates.
        return appUserService.findUserByShortName(userName).map(x -> convertToSecuredUser(x));
    }

    @Override
    public NOptional<AppUserData> loadUserByEmail(String email) {
        if (NBlankable.isBlank(email)) {
            return NOptional.ofNamedEmpty("email");
        }
        // Matches users whose email address equals the given string.
        return appUserService.findUserByQuery(
                new AppUserQuery().whereEmailAddress().is(email)
        ).map(x -> convertToSecuredUser(x));
    }

    @Override
    public List<AppUserRef> findUserRefsByAllowedPermissionsQuery(AppUserAllowedPermissionsQuery request) {
        // A null request yields an empty list without building any query.
        if (request == null) {
            return new ArrayList<>();
        }
        List<AppUserGroupRef> groups = request.getUserGroups();
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // Null and blank refs are dropped, so groups [G1, null, blank ref] become [G1].
        groups = groups.stream().filter(x -> x != null && !x.isBlank()).collect(Collectors.toList());
        AppPermissionInfo permissionInfo = request.getPermissionInfo();
        List<AppUserRef> users = request.getUsers();
        if (users == null) {
            users = new ArrayList<>();
        }
        users = users.stream().filter(x -> x != null && !x.isBlank()).collect(Collectors.toList());
        // When no group, user or permission criterion is left, an empty list is returned instead
        // of running the query with no criteria.
        if (groups.isEmpty() && permissionInfo == null && users.isEmpty()) {
            return new ArrayList<>();
        }
        // Every criterion is chained onto one query, including empty lists. For example, groups
        // [G1], no users and permission info P build a query with effective group G1, an empty id
        // list and P.
        return appUserService.findUserRefsByQuery(
                new AppUserQuery()
                        .whereEffectiveUserGroup().includeAll(groups).end()
                        .whereId().includeAll(users).end()
                        .whereAllowed(permissionInfo)
        );
    }

    /**
     * Single conversion point shared by the three user lookups, delegating to
     * AppUsersHelper.toUserData.
     */
    private AppUserData convertToSecuredUser(AppUser x) {
        return AppUsersHelper.toUserData(x);
    }
}
