/*
 * Seeds the Users module's default security data once the module has started. run() grants the
 * Admin group permissions over users, groups and permissions, and gives each module one group and
 * one permission. Each module group inherits from the groups of the modules it depends on. run()
 * then creates or hard-removes the permissions declared by entities and module beans, and last
 * creates the root and admin accounts from tenant config. Initial admin passwords are stored in
 * the Users "main" settings, so a later call for the same login returns the stored value instead
 * of generating a new one.
 */
package net.obnevex.protos.users.service.impl.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserContact;
import net.obnevex.protos.core.infra.model.security.DefaultUserInfo;
import net.obnevex.protos.core.infra.security.AppSecurityInfra;
import net.obnevex.protos.core.infra.security.AppUserPermissionDef;
import net.obnevex.protos.core.infra.security.PermInfo;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.infra.util.PlatformReflector;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.module.AppTenantModuleDescriptor;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorComponent;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.users.dal.api.AppUserGroupRepo;
import net.obnevex.protos.users.dal.api.AppUserPermissionRepo;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.infra.query.AppUserPermissionQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.users.service.impl.business.AppUserBusiness;
import net.obnevex.protos.users.service.impl.business.PermInfo2;
import net.obnevex.protos.users.service.impl.entity.AppUserPermissionService;
import net.obnevex.protos.users.service.impl.entity.AppUserService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Users")
public class AppUsersDefaultDataService implements Runnable {
    private static Logger LOG = LoggerFactory.getLogger(AppUsersDefaultDataService.class);
    @Autowired
    private AppModuleManager moduleManager;
    @Autowired
    private AppContext appContext;
    @Autowired
    private AppUserBusiness adminService;
    @Autowired
    private AppUserPermissionService userPermissionService;
    @Autowired
    private AppUsersModule users;
    @Autowired
    private AppUserGroupRepo userGroupRepo;
    @Autowired
    private AppUserPermissionRepo userPermissionRepo;
    @Autowired
    private AppUserService userService;
    @Autowired
    private AppSecurityService securityService;
    @Autowired
    private Environment env;
    @Autowired
    private AppSettingsService configService;
    @Autowired
    private AppEntityManager entityManager;

    /**
     * Returns null when the chosen config entry has no user name. It returns an existing user with
     * that short name untouched, keeping its groups, authenticator and password. Otherwise it
     * builds and saves a new admin account; root selects the root entry and its first name.
     */
    public AppUser createAdminOrRoot(boolean root) {
        AppTenantConfigInfo tenantConfig = appContext.findTenantConfigInfo().get();
        String login = null;

        DefaultUserInfo admin1 = (root ? tenantConfig.getRoot() : tenantConfig.getAdmin());
        login = admin1.getUserName();
        if (login == null) {
            return null;
        }
        AppUser user = userService.findUserByShortName(login).orNull();
        if (user == null) {
            user = new AppUser();
            user.setEmailAddress(login + "@system.com");
            user.setShortName(login);
            user.setFirstName(root ? "Root" : "Administrateur");
            user.setLastName("du Système");
            user.setName(AppUserContact.resolveFullName(user.getFirstName(), user.getLastName()));
            user.setLongName(AppUserContact.resolveFullName(user.getFirstName(), user.getLastName()));
            user.setEnabled(true);
            user.setNotifyWhenLoggedIn(true);
            // A configured authenticator name is replaced by the registered component's id when
            // one is found. If none is found the configured string is kept, and the lookup below
            // must still succeed.
            String authenticator = admin1.getAuthenticator();
            if (!NBlankable.isBlank(authenticator)) {
                NOptional<AppAuthenticatorComponent> found = securityService.getAuthenticator(new AppAuthenticatorRef(authenticator));
                if (found.isPresent()) {
                    authenticator = found.get().getId().getId();
                }
            }
            // With nothing configured, "password+otp" is chosen when that authenticator is
            // registered, otherwise "password".
            if (NBlankable.isBlank(authenticator)) {
                if (securityService.getAuthenticator(new AppAuthenticatorRef("password+otp")).isPresent()) {
                    authenticator = "password+otp";
                } else {
                    authenticator = "password";
                }
            }
            AppAuthenticatorComponent authComponent = securityService.getAuthenticator(new AppAuthenticatorRef(authenticator)).get();
            user.setAdmin(true);
            if (user.getGroups() == null) {
                user.setGroups(new HashSet<>());
            }
            // Membership is set before addUser so the user is saved already in the Admin group;
            // the group is created if it is missing.
            user.getGroups().add(users.findOrCreateUserGroup("Admin").get().toRef());

            userService.addUser(user);

            // This runs after addUser so user.toRef() refers to the saved user. Existing
            // authenticator info is reused, otherwise a new one is built for the user.
            AppAuthenticatorInfo authInfo = securityService.findAuthenticator(user.toRef())
                    .orNull();
            if (authInfo == null) {
                authInfo = new AppAuthenticatorInfo(user.toRef());
            }
            authInfo.setAuthType(authComponent.getId());
            securityService.updateAuthenticator(authInfo);
            securityService.updatePassword(user.toRef(),
                    generateAdminPassword(root ? tenantConfig.getRoot() : tenantConfig.getAdmin())
            );
        }
        return user;
    }

    /**
     * Synchronized on this service so two calls cannot interleave their read-modify-write of the
     * shared settings map. A password already stored for the login is returned as is, and a new
     * one is generated only when the stored value is blank.
     */
    public synchronized String generateAdminPassword(DefaultUserInfo user) {
        String passwordStrategy = user.getPasswordStrategy();
        String password = user.getPassword();
        String login = user.getUserName();
        // The whole Users/main settings map is read and written back, so other keys in it are
        // preserved; a missing map starts empty.
        Map<String, String> config = configService.findConfigValue("Users", "main", Map.class);
        if (config == null) {
            config = new HashMap<>();
        }
        // The key includes the login in class-name form, so each account has its own stored
        // password entry.
        String pwdProp = "bootInitialPassword" + NNameFormat.CLASS_NAME.format(login);
        String securePassword = config.get(pwdProp);
        if (NBlankable.isBlank(securePassword)) {
            if (passwordStrategy == null) {
                passwordStrategy = "uuid";
            }
            // "plain" takes the configured password without surrounding whitespace and falls back
            // to the login when that leaves it empty. "uuid", a null strategy and any unknown
            // strategy all produce a random UUID.
            switch (passwordStrategy) {
                case "plain": {
                    password = NStringUtils.strip(password);
                    if (password.isEmpty()) {
                        password = login;
                    }
                    securePassword = password;
                    break;
                }
                case "uuid": {
                    securePassword = UUID.randomUUID().toString();
                    break;
                }
                default: {
                    securePassword = UUID.randomUUID().toString();
                    break;
                }
            }
            config.put(pwdProp, securePassword);
            LOG.debug("[{}] Generated SecurePassword stored in config property '{}'", AppPrincipal.of().getTenant(), pwdProp);
            LOG.debug("[{}] ATTENTION :: you must change this password ASAP", AppPrincipal.of().getTenant());
        }
        // The map is written back even when nothing was generated.
        configService.updateConfigValue("Users", "main", config);
        return securePassword;
    }

    /**
     * Order matters here. The Admin group's new permission set is computed first, the module
     * groups and permissions are processed, and the group is saved only if the tracker reports
     * changes. The accounts come last, root before admin.
     */
    @Override
    public void run() {
        ChangeTracker tracker = new ChangeTracker();
        AppUserGroup admin = users.findOrCreateUserGroupByName("Admin").get();
        // Starting from the current permissions means this step only ever adds to the Admin group
        // and never drops a grant.
        Set<AppUserPermissionRef> newPermissions = new HashSet<>();
        if (admin.getPermissions() != null) {
            newPermissions.addAll(admin.getPermissions());
        }
        newPermissions.addAll(
                users.findOrCreateEntityPermissions(AppUser.class, AppUserGroup.class, AppUserPermission.class)
                        .stream()
                        .map(AppUserPermission::toRef)
                        .collect(Collectors.toSet())
        );
        admin.setPermissions(
                tracker.set(admin.getPermissions(), newPermissions)
        );
        processModules();
        processPermissions();
        if (tracker.isSomeChanges()) {
            users.updateUserGroup(admin);
        }
        createAdminOrRoot(true);
        createAdminOrRoot(false);
    }

    /**
     * The first pass collects, per module key, the module's group, its permission and its
     * descriptor. The second pass brings each group into line: its base groups must be exactly the
     * groups of the module's dependencies, and it must hold only the module's permission. A group
     * is saved only when something was changed.
     */
    public void processModules() {
        Map<String, AppUserGroup> groups = new HashMap<>();
        Map<String, AppTenantModuleDescriptor> descs = new HashMap<>();
        Map<String, AppUserPermission> permissions = new HashMap<>();
        for (AppTenantModuleDescriptor module : moduleManager.getModuleDescriptors()) {
            String moduleKey = AppSecurityInfra.getUserGroupNameForModule(module.getId());
            groups.put(moduleKey, users.findOrCreateUserGroup(moduleKey).get());
            AppUserPermissionDef permDef = users.resolveModulePermissionDef(module.getId());
            permissions.put(moduleKey,
                    users.findOrCreatePermission(
                            permDef.getName(), permDef.getModule(),
                            permDef.getPermissionMode(), permDef.getPermissionType()
                    ).get()
            );
            descs.put(moduleKey, module);
        }
        for (Map.Entry<String, AppUserGroup> groupEntry : groups.entrySet()) {
            AppTenantModuleDescriptor moduleDesc = descs.get(groupEntry.getKey());
            // Expected base groups are named from the dependency ids the same way the module's own
            // group is named.
            Set<String> expectedChildren = moduleDesc.getDependencies().stream()
                    .map(x -> AppSecurityInfra.getUserGroupNameForModule(x.getId()))
                    .collect(Collectors.toSet());
            AppUserGroup group = groupEntry.getValue();

            // A null base-group set counts as empty, so a module without dependencies and a group
            // without base groups compare equal.
            Set<String> actualChildren = group.getBaseGroups() == null ?
                    new HashSet<>()
                    : group.getBaseGroups().stream()
                    .map(x -> x.getName())
                    .collect(Collectors.toSet());

            boolean requireUpdate = false;
            // Sets are compared by group name, and the base groups are rebuilt only when the names
            // differ.
            if (!expectedChildren.equals(actualChildren)) {
                group.setBaseGroups(
                        expectedChildren.stream().map(
                                x -> {
                                    AppUserGroup gg = groups.get(x);
                                    // Every dependency must be one of the modules returned by the
                                    // module manager, otherwise this throws and stops the
                                    // processing.
                                    if (gg == null) {
                                        throw new RuntimeException("why");
                                    }
                                    return gg.toRef();
                                }
                        ).collect(Collectors.toSet())
                );
                requireUpdate = true;
            }
            if (group.getPermissions() == null) {
                group.setPermissions(new HashSet<>());
                requireUpdate = true;
            }
            String expectedPermissionName = AppSecurityInfra.getUserGroupNameForModule(moduleDesc.getId());
            // The group must hold exactly one permission, named like the module key. A group with
            // that permission plus one other has size 2, so it is cleared and left with only the
            // module permission.
            if (group.getPermissions().size() != 1 || group.getPermissions().stream().noneMatch(x -> Objects.equals(x.getName(), expectedPermissionName))) {
                group.getPermissions().clear();
                group.getPermissions().add(permissions.get(expectedPermissionName).toRef());
                requireUpdate = true;
            }
            if (requireUpdate) {
                users.updateUserGroup(group);
            }
        }
    }

    /**
     * Gathers permission infos from the entity business layer and from every bean of each tenant
     * module, and splits them by their remove flag. Missing permissions are created, and
     * permissions flagged for removal that exist are hard-removed.
     */
    public void processPermissions() {
        String tenant = AppPrincipal.of().getTenant();
        LOG.info("[{}] Creating Module Permissions...", tenant);
        List<PermInfo2> all1 = adminService.findOrCreateEntityPermInfos();
        List<PermInfo2> toAdd = new ArrayList<>();
        List<PermInfo2> toRemove = new ArrayList<>();
        for (PermInfo2 processPermission : all1) {
            if (!processPermission.remove) {
                toAdd.add(processPermission);
            } else {
                toRemove.add(processPermission);
            }
        }
        // Module beans come from the tenant's config info, not from the module manager used in
        // processModules.
        AppTenantConfigInfo tenantInfo = appContext.findTenantConfigInfo(AppPrincipal.of().getTenant()).get();
        for (AppTenantModuleDescriptor orderedInfo : tenantInfo.getModules()) {
            for (Map.Entry<String, Object> e : orderedInfo.getBeans().entrySet()) {
                List<PermInfo2> processPermissions = createProcessPermissions(e.getValue());
                for (PermInfo2 processPermission : processPermissions) {
                    // Bean-derived entries are tagged with the tenant and the bean name they came
                    // from.
                    processPermission.tenant = tenant;
                    processPermission.beanName = e.getKey();
                    if (!processPermission.remove) {
                        toAdd.add(processPermission);
                    } else {
                        toRemove.add(processPermission);
                    }
                }
            }
        }
        // Collectors.toMap throws IllegalStateException if two existing permissions share a name.
        Map<String, AppUserPermissionRef> perms = userPermissionService.findUserPermissionRefsByQuery(new AppUserPermissionQuery())
                .stream().collect(Collectors.toMap(x -> x.getName(), x -> x));
        if (toAdd.size() > 0) {
            LOG.info("[{}] Creating {} Permissions", tenant, toAdd.size());
            for (PermInfo2 permInfo : toAdd) {
                // A created permission is put into the map, so the same name appearing several
                // times in toAdd is created only once.
                if (!perms.containsKey(permInfo.permission)) {
                    perms.put(permInfo.permission,
                            userPermissionService.findOrCreatePermission(
                                    permInfo.permission, permInfo.module, permInfo.permissionMode, permInfo.permissionType
                            ).get().toRef());
                }
            }
        }
        // Removal runs after creation, so a name both added and flagged for removal ends up
        // removed. Names with no existing permission are skipped.
        if (toRemove.size() > 0) {
            for (PermInfo2 permInfo : toRemove) {
                AppUserPermissionRef permRef = perms.get(permInfo.permission);
                if (permRef != null) {
                    userPermissionService.removeUserPermission(permRef.getId(), RemoveStrategy.HARD);
                }
            }
        }
    }

    /**
     * Returns one entry per static permission detected on the instance. If the instance is a
     * dashboard items provider, it also adds one permission per dashboard item id, derived from
     * the alphabetically first permission. No entries are derived when no static permission is
     * found.
     */
    public List<PermInfo2> createProcessPermissions(Object instance) {
        PlatformReflector.getTargetClass(instance);
        List<PermInfo2> all = new ArrayList<>();
        List<PermInfo> permInfos = AppModuleUtils.detectObjectStaticPermissions(instance);
        String moduleId = AppModuleUtils.detectObjectModuleName(instance).orElse(null);
        // The TreeMap orders permissions by name, and for duplicate names the last one detected
        // wins.
        TreeMap<String, PermInfo> sortedPerms = new TreeMap<>();

        for (PermInfo permInfo : permInfos) {
            sortedPerms.put(permInfo.getPermission(), permInfo);
            all.add(new PermInfo2(permInfo));
        }
        if (!sortedPerms.isEmpty()) {
            // The entry with the smallest name. For permissions "b.view" and "a.view" and an item
            // id "x", this yields "a.view.x", with a.view's mode and type and the detected module
            // id.
            Map.Entry<String, PermInfo> first = sortedPerms.entrySet().stream().findFirst().get();
            if (instance instanceof AppDashboardItemsProvider) {
                AppDashboardItemsProvider provider = (AppDashboardItemsProvider) instance;
                String perm2 = first.getKey();
                // Collecting the ids into a set means duplicate item ids give one permission each.
                Set<String> locals = provider.findAllDashboardItemProviders().stream().map(AppDashboardItemProvider::getId).collect(Collectors.toSet());
                for (String local : locals) {
                    all.add(new PermInfo2(perm2 + "." + local, moduleId, first.getValue().getPermissionMode(), first.getValue().getPermissionType()));
                }
            }
        }

        return new ArrayList<>(all);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
