/*
 * Business operations for users, entity permissions and password flows. patchUser merges the
 * non-null fields of a partial user into the stored record. Most permission methods share one
 * selection: take every registered entity service, narrow it to the requested types if any, keep
 * only those whose module is configured for the current principal's tenant, then walk every
 * AppUserPermissionType. Special types are to be removed and the others are to be kept. Permission
 * names always come from AppPermissionHelper.permissionKey. The create, reset and change password
 * calls delegate to the core module, while sendResetPasswordEmail arms a challenge and mails the
 * reset link itself.
 */
package net.obnevex.protos.users.service.impl.business;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.model.security.ChangePasswordReq;
import net.obnevex.protos.core.infra.model.security.CreatePasswordRequest;
import net.obnevex.protos.core.infra.security.AppSecurityInfra;
import net.obnevex.protos.core.infra.security.AppUserGroupBundle;
import net.obnevex.protos.core.infra.security.AppUserGroupBundleQuery;
import net.obnevex.protos.core.infra.security.AppUserPermissionDef;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.AppResourceMessagesService;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.AppTokenProvider;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.GenericEntityService;
import net.obnevex.protos.core.service.impl.security.AppPermissionHelper;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.service.impl.entity.AppUserGroupService;
import net.obnevex.protos.users.service.impl.entity.AppUserPermissionService;
import net.obnevex.protos.users.service.impl.entity.AppUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@ForModule("Users")
@Service
@AppBusiness
public class AppUserBusiness {

    @Autowired
    private AppModuleManager moduleManager;
    @Autowired
    private AppCoreModule coreModule;
    /**
     * May be null when no share module bean exists. sendResetPasswordEmail returns null in that
     * case.
     */
    @Autowired(required = false)
    private AppShareModule shareModule;
    @Autowired
    private AppUserBusinessInternal appUsersServiceExt;
    @Autowired
    private AppUserGroupService userGroupService;
    @Autowired
    private AppUserService usersService;
    @Autowired
    private AppUserPermissionService userPermissionService;
    @Autowired
    private AppResourceMessagesService messages;
    @Autowired
    private AppEntityManager entityManager;

    @Value("${protos.ng.url}")
    private String protosNgUrl;

    @Autowired
    private AppContext appContext;

    @Autowired
    protected AppContext context;
    @Autowired
    @Lazy
    protected AppSecurityService securityService;

    @Autowired
    @Lazy
    private AppTokenProvider tokenProvider;

    /**
     * Loads the stored user by the given id with .get(), so the user must already exist. Only
     * non-null incoming fields overwrite stored ones, so null means "leave unchanged", and a field
     * cannot be cleared this way.
     */
    public AppUser patchUser(AppUser user) {
        NAssert.requireNamedNonBlank(user, "user");
        AppUser u = usersService.findUserById(user.getId()).get();
        if (user.getFirstName() != null) {
            u.setFirstName(user.getFirstName());
        }
        if (user.getLastName() != null) {
            u.setLastName(user.getLastName());
        }
        if (user.getEmailAddress() != null) {
            u.setEmailAddress(user.getEmailAddress());
        }
        if (user.getAddress() != null) {
            u.setAddress(user.getAddress());
        }
        if (user.getMobileNumber() != null) {
            u.setMobileNumber(user.getMobileNumber());
        }
        if (user.getPhoneNumber() != null) {
            u.setPhoneNumber(user.getPhoneNumber());
        }
        // The photo uses a blank check instead of a null check, so an empty or blank photo keeps
        // the stored one.
        if (!NBlankable.isBlank(user.getPhoto())) {
            u.setPhoto(user.getPhoto());
        }
        // A non-privileged principal editing its own record has the update run through
        // Sudo.callPrivileged. Any other caller updates under its own rights.
        if (Objects.equals(AppPrincipal.of().getUser().getId(), u.getId())
                && !AppPrincipal.of().isPrivileged()
        ) {
            return Sudo.callPrivileged(() -> usersService.updateUser(u));
        } else {
            return usersService.updateUser(u);
        }
    }


    public List<AppUserPermission> findOrCreateEntityPermissions() {
        // An empty type array means no filter, so every registered entity service is processed.
        return findOrCreateEntityPermissions(new Class[0]);
    }

    /**
     * Writes to storage as well as returning a list. For each selected entity in a tenant-enabled
     * module, it hard-removes any stored permission of a special type and finds or creates one of
     * each non-special type. The returned list holds only the non-special permissions, in entity
     * order and then enum order.
     */
    @GeneratorDiscard("ws")
    public List<AppUserPermission> findOrCreateEntityPermissions(Class... entityTypes) {
        List<GenericEntityService> allEntities = entityManager.getEntityServices();
        List<GenericEntityService> entityTypesList = new ArrayList<>();
        Set<Class> acceptableTypes = new HashSet<>();
        // Null entries are dropped. A call with only nulls leaves acceptableTypes empty and so
        // selects all entities, just as a call with no arguments does.
        if (entityTypes.length > 0) {
            acceptableTypes.addAll(
                    Arrays.stream(entityTypes)
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList())
            );
        }

        if (acceptableTypes.isEmpty()) {
            entityTypesList.addAll(allEntities);
        } else {
            entityTypesList.addAll(allEntities.stream().filter(x -> acceptableTypes.contains(x.getEntityType())).collect(Collectors.toList()));

        }
        List<AppUserPermission> perms = new ArrayList<>();
        for (GenericEntityService entityTypeDesc : entityTypesList) {
            String module = entityTypeDesc.getModule();
            // The tenant config is looked up with .get() for each entity, so a current tenant is
            // required. Entities whose module is not in that config are skipped entirely.
            if (appContext.findTenantConfigInfo(AppPrincipal.of().getTenant())
                    .get().getModule(module)
                    .isPresent()) {
                for (AppUserPermissionType value : AppUserPermissionType.values()) {
                    if (value.isSpecial()) {
                        // Special permission types are only removed when they already exist. A
                        // missing one is ignored.
                        AppUserPermission old = findEntityPermission(entityTypeDesc.getEntityType(), value).orNull();
                        if (old != null) {
                            userPermissionService.removeUserPermission(old.getId(), RemoveStrategy.HARD);
                        }
                    } else {
                        perms.add(
                                findOrCreateEntityPermission(entityTypeDesc.getEntityType(), value).get()
                        );
                    }
                }
            }
        }
        return perms;
    }

    /**
     * Delegates with no filter, so descriptors are built for every entity in enabled modules.
     * Nothing is stored or removed.
     */
    public List<PermInfo2> findOrCreateEntityPermInfos() {
        return resolveEntityPermInfos();
    }

    /**
     * Uses the same selection and iteration as findOrCreateEntityPermissions but only builds
     * PermInfo2 descriptors in memory. Special types are included with remove set to true instead
     * of being deleted, so callers see both what to keep and what to drop.
     */
    @GeneratorDiscard("ws")
    public List<PermInfo2> resolveEntityPermInfos(Class... entityTypes) {
        List<GenericEntityService> allEntities = entityManager.getEntityServices();
        List<GenericEntityService> entityTypesList = new ArrayList<>();
        Set<Class> acceptableTypes = new HashSet<>();
        if (entityTypes.length > 0) {
            acceptableTypes.addAll(
                    Arrays.stream(entityTypes)
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList())
            );
        }

        if (acceptableTypes.isEmpty()) {
            entityTypesList.addAll(allEntities);
        } else {
            entityTypesList.addAll(allEntities.stream().filter(x -> acceptableTypes.contains(x.getEntityType())).collect(Collectors.toList()));
        }
        List<PermInfo2> perms = new ArrayList<>();
        for (GenericEntityService entityTypeDesc : entityTypesList) {
            String module = entityTypeDesc.getModule();
            if (appContext.findTenantConfigInfo(AppPrincipal.of().getTenant())
                    .get().getModule(module)
                    .isPresent()) {
                for (AppUserPermissionType value : AppUserPermissionType.values()) {
                    if (value.isSpecial()) {
                        PermInfo2 i = new PermInfo2(
                                AppPermissionHelper.permissionKey(entityTypeDesc.getEntityType(), value),
                                module,
                                value.getMode(),
                                value
                        );
                        i.remove = true;
                        perms.add(i);
                    } else {
                        perms.add(new PermInfo2(
                                AppPermissionHelper.permissionKey(entityTypeDesc.getEntityType(), value),
                                module,
                                value.getMode(),
                                value
                        ));
                    }
                }
            }
        }
        return perms;
    }


    /**
     * Takes entity names rather than classes. Each entry is either a simple entity name or a fully
     * qualified class name, resolved by entityTypeFromEntityName. Special types are left out
     * entirely. The mode here comes from permType.getMode(), not from the switch in
     * resolvePermissionDefByEntityTypeAndPermissionType.
     */
    public List<AppUserPermissionDef> resolvePermissionDefsByEntities(String... entityTypes) {
        List<GenericEntityService> allEntities = entityManager.getEntityServices();
        List<GenericEntityService> entityTypesList = new ArrayList<>();
        Set<Class> acceptableTypes = new HashSet<>();
        if (entityTypes.length > 0) {
            acceptableTypes.addAll(
                    Arrays.stream(entityTypes)
                            .filter(Objects::nonNull)
                            .map(this::entityTypeFromEntityName)
                            .collect(Collectors.toList())
            );
        }
        if (acceptableTypes.isEmpty()) {
            entityTypesList.addAll(allEntities);
        } else {

            entityTypesList.addAll(allEntities.stream()
                    .filter(x -> acceptableTypes.contains(x.getEntityType())).collect(Collectors.toList()));

        }
        List<AppUserPermissionDef> perms = new ArrayList<>();
        for (GenericEntityService entityTypeDesc : entityTypesList) {
            String module = entityTypeDesc.getModule();
            if (appContext.findTenantConfigInfo(AppPrincipal.of().getTenant())
                    .get().getModule(module)
                    .isPresent()) {
                for (AppUserPermissionType permType : AppUserPermissionType.values()) {
                    if (!permType.isSpecial()) {
                        AppUserPermissionDef d = new AppUserPermissionDef();
                        d.setEntityName(entityTypeDesc.getEntityName());
                        d.setEntityType(entityTypeDesc.getEntityType().getName());
                        d.setName(AppPermissionHelper.permissionKey(entityTypeDesc.getEntityType(), permType));
                        d.setModule(module);
                        d.setPermissionMode(permType.getMode());
                        d.setPermissionType(permType);
                        perms.add(d);
                    }
                }
            }
        }
        return perms;
    }

    @GeneratorDiscard("ws")
    public NOptional<AppUserPermission> findEntityPermission(String entityType, AppUserPermissionType permissionType) {
        return userPermissionService.findUserPermissionByName(AppPermissionHelper.permissionKey(entityType, permissionType));
    }

    @GeneratorDiscard("ws")
    public NOptional<AppUserPermission> findEntityPermission(Class entityType, AppUserPermissionType permissionType) {
        return userPermissionService.findUserPermissionByName(AppPermissionHelper.permissionKey(entityType, permissionType));
    }

    @GeneratorDiscard("ws")
    public NCreated<AppUserPermission> findOrCreateEntityPermission(String entityType, String module, AppUserPermissionType permissionType) {
        // Normalizes the module argument to the descriptor's id before storing, so an unknown
        // module fails at .get().
        module = moduleManager.getModuleDescriptor(module)
                .get().getId();
        AppUserPermissionMode mode = permissionType.getMode();
        return userPermissionService.findOrCreatePermission(
                AppPermissionHelper.permissionKey(entityType, permissionType),
                module, mode,
                permissionType
        );
    }

    /**
     * Resolves the class from the entity name, then delegates to the Class overload, which derives
     * module and mode from the class.
     */
    @GeneratorDiscard("ws")
    public NCreated<AppUserPermission> findOrCreateEntityPermission(String entityName, AppUserPermissionType permissionType) {
        Class entityType = entityManager.findGenericEntityServiceByEntityName(entityName).get().getEntityType();
        return findOrCreateEntityPermission(entityType, permissionType);
    }

    /**
     * A string without a dot is treated as an entity name known to the entity manager, for example
     * "AppUser". A dotted string such as "a.b.Foo" is loaded as a class.
     */
    private Class<?> entityTypeFromEntityName(String className) {
        if (className.indexOf('.') < 0) {
            return entityManager.findGenericEntityServiceByEntityName(className).get().getEntityType();
        }
        return classObjectFromClassName(className);
    }

    private Class classObjectFromClassName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown unchecked, so callers see a RuntimeException wrapping
            // ClassNotFoundException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the definition from the class as usual, then replaces the detected module with the id
     * of the given module's descriptor.
     */
    public AppUserPermissionDef resolvePermissionDefByEntityTypeAndModuleAndPermissionType(String entityType, String module, AppUserPermissionType permissionType) {
        module = moduleManager.getModuleDescriptor(module)
                .get().getId();
        AppUserPermissionDef d = resolvePermissionDefByEntityTypeAndPermissionType(entityType, permissionType);
        d.setModule(module);
        return d;
    }

    /**
     * The entity name is kept exactly as passed, replacing the simple class name set by the shared
     * builder.
     */
    public AppUserPermissionDef resolvePermissionDefByEntityNameAndPermissionType(String entityName, AppUserPermissionType permissionType) {
        Class entityType = entityManager.findGenericEntityServiceByEntityName(entityName).get().getEntityType();
        AppUserPermissionDef d = resolvePermissionDefByEntityTypeAndPermissionType(entityType.getName(), permissionType);
        d.setEntityName(entityName);
        return d;
    }

    /**
     * Module-level permission: named after the module's user group, with READ mode, the MODULE
     * type and no entity fields.
     */
    public AppUserPermissionDef resolveModulePermissionDef(String moduleId) {
        String moduleKey = AppSecurityInfra.getUserGroupNameForModule(moduleId);
        AppUserPermissionDef d = new AppUserPermissionDef();
        d.setName(moduleKey);
        d.setModule(AppModuleUtils.uniformModuleId(moduleId));
        d.setPermissionMode(AppUserPermissionMode.READ);
        d.setPermissionType(AppUserPermissionType.MODULE);
        d.setEntityType(null);
        d.setEntityName(null);
        return d;
    }

    /**
     * Mode starts at READ. ADD, UPDATE, SOFT_REMOVE and UNDO_REMOVE raise it to READ_WRITE, REMOVE
     * raises it to PRIVILEGED, and every other type stays READ. For example, UPDATE on an entity
     * yields READ_WRITE. The module is detected from the class with .get(), so the class must map
     * to a module.
     */
    public AppUserPermissionDef resolvePermissionDefByEntityTypeAndPermissionType(String entityType, AppUserPermissionType permissionType) {
        AppUserPermissionDef d = new AppUserPermissionDef();
        Class<?> cls = entityTypeFromEntityName(entityType);
        d.setModule(AppModuleUtils.detectClassModuleName(cls).get());
        d.setPermissionMode(AppUserPermissionMode.READ);
        switch (permissionType) {
            case ADD:
            case UPDATE:
            case SOFT_REMOVE:
            case UNDO_REMOVE: {
                d.setPermissionMode(AppUserPermissionMode.READ_WRITE);
                break;
            }
            case REMOVE: {
                d.setPermissionMode(AppUserPermissionMode.PRIVILEGED);
                break;
            }

        }
        d.setEntityName(cls.getSimpleName());
        d.setEntityType(entityType);
        d.setPermissionType(permissionType);
        // The name is built from the string as passed, so a simple entity name and a qualified
        // class name produce keys from different inputs.
        d.setName(AppPermissionHelper.permissionKey(entityType, permissionType));
        return d;
    }

    @GeneratorDiscard("ws")
    public List<NCreated<AppUserPermission>> findOrCreateEntityPermissions(AppUserPermissionDef[] permissions) {
        return Arrays.asList(permissions).stream().map(d -> {
            return userPermissionService.findOrCreatePermission(
                    d.getName(), d.getModule(), d.getPermissionMode(), d.getPermissionType()
            );
        }).collect(Collectors.toUnmodifiableList());
    }

    @GeneratorDiscard("ws")
    public NCreated<AppUserPermission> findOrCreateEntityPermission(Class entityType, AppUserPermissionType permissionType) {
        // Goes through the shared definition builder, so module and mode follow its class
        // detection and switch rules, not permissionType.getMode().
        AppUserPermissionDef d = resolvePermissionDefByEntityTypeAndPermissionType(entityType.getName(), permissionType);
        return userPermissionService.findOrCreatePermission(d.getName(), d.getModule(), d.getPermissionMode(), d.getPermissionType());
    }

    public AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery modules) {
        return moduleManager.findModuleRefsByQuery(modules);
    }

    public AppUserGroupBundle findUserGroupBundleByQuery(AppUserGroupBundleQuery query) {
        return this.appUsersServiceExt.findUserGroupBundleByQuery(query);
    }


    /**
     * Sets the password of a user whose password challenge is armed, and logs the user in.
     */
    public AppPrincipal createPassword(CreatePasswordRequest request) {
        return coreModule.createPassword(request);
    }

    /**
     * Arms a password challenge for the user with this email, if any, and hands it to the reset
     * password listeners.
     */
    public boolean resetPasswordByEmail(String emailAddress) {
        // Returns true whenever the core call returns normally. The result does not show whether a
        // user with that email exists.
        coreModule.resetPasswordByEmail(emailAddress);
        return true;
    }

    /**
     * Changes the password of the user with this email, given the token of the armed challenge.
     */
    public boolean changePassword(ChangePasswordReq request) {
        // True is returned after any normal return from the core call.
        coreModule.changePassword(request);
        return true;
    }

    /**
     * Saves the given user first, then arms a password challenge for it with a null second
     * argument. The user is updated and the challenge armed even when no email can be sent.
     */
    public String sendResetPasswordEmail(AppUser user){
        usersService.updateUser(user);
        AppAuthenticatorChallenge challenge = securityService.armUserPasswordChallenge(user.toRef(), null);
        Map<String, String> tokenParams = new LinkedHashMap<>();
        tokenParams.put("token", challenge.getToken());
        tokenParams.put("email", user.getEmailAddress());
        tokenParams.put("tenant", AppPrincipal.of().getTenant());
        // Same link shape as the reset listener: the configured base URL, the public reset route,
        // and t holding token, email and tenant in insertion order.
        String resetUrl = protosNgUrl + "/#/public/users/reset-password/?t=" + JsonUtils.toJson64(tokenParams);
        if (shareModule != null) {
            shareModule.sendEmail(
                    new AppEmailBuilder()
                            .setSubject("Réinitialisation de votre mot de passe")
                            .setTo(user.getEmailAddress())
                            .setVars(key -> {
                                switch (key) {
                                    case "accountFirstName": return user.getFirstName();
                                    case "link": return resetUrl;
                                    // Expiry is shown in the server's default zone as
                                    // day/month/year and 24-hour hours:minutes.
                                    case "expiryDate": return LocalDateTime.ofInstant(challenge.getExpire(), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
                                    default: return null;
                                }
                            })
                            .setContent(NPath.of("classpath:/net/obnevex/protos/users/service/impl/reset-password-template.html", getClass().getClassLoader()))
            );
            // The link is returned only after the email has been handed to the share module.
            return resetUrl;
        }
        // Without a share module the caller gets null, although the challenge is already armed.
        return null;
    }
}
