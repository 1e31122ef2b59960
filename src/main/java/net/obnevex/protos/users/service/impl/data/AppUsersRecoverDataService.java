/*
 * Repairs the Users module's stored data. recover() first runs a duplicate check with a
 * hard-delete error handler, then a reference check. For each invalid reference whose source is an
 * AppUser or AppUserGroup, that check's handler re-resolves every group and permission ref the
 * entity holds through AppEntityManager.recoverEntityValue and saves the entity back. Permission
 * refs are recovered with a mode and type derived from the permission name by two parallel suffix
 * tables. run() only calls recover(), so the same work can be launched as a Runnable.
 */
package net.obnevex.protos.users.service.impl.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.users.service.impl.business.AppUserBusiness;
import net.obnevex.protos.users.service.impl.entity.AppUserPermissionService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "Users")
public class AppUsersRecoverDataService implements Runnable {

    private static Logger LOG = LoggerFactory.getLogger(AppUsersRecoverDataService.class);
    @Autowired
    private AppModuleManager moduleManager;

    @Autowired
    private AppContext appContext;

    @Autowired
    private AppUserBusiness adminService;

    @Autowired
    private AppUserPermissionService userPermissionService;

    /**
     * Used to save the repaired users and groups once their refs have been recovered.
     */
    @Autowired
    private AppUsersModule users;

    /**
     * Supplies the duplicate and reference checks and the per-value recovery that recover() relies
     * on.
     */
    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private AppSecurityService securityService;

    public void recover() {

        // The reference pass below starts only after this duplicate check has returned.
        entityManager.checkModuleDuplicates("Users", new HardDeleteCheckDuplicatesErrorHandler());
        entityManager.checkModuleReferences("Users", new AppCheckReferencesErrorHandler() {
            // A source that is neither an AppUser nor an AppUserGroup falls through both checks
            // and is left untouched. The value, path and entityName arguments are not consulted:
            // the whole ref collection of the source is reprocessed, not only the ref reported as
            // invalid.
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                if(source instanceof AppUser) {
                    AppUser sourceEntity = (AppUser) source;
                    // The set is copied into a list so each element can be replaced by index. The
                    // lambda needs the effectively final copy finalI of the loop counter, and a
                    // ref stays as it was unless recoverEntityValue calls the setter.
                    List<AppUserGroupRef> groups = new ArrayList<>(sourceEntity.getGroups());
                    for (int i = 0; i < groups.size(); i++) {
                        final int finalI=i;
                        // Group refs are recovered with no extra arguments, unlike permission refs
                        // further down.
                        entityManager.recoverEntityValue(groups.get(i), new Object[]{}, v -> groups.set(finalI, v));
                    }
                    // Rebuilding a HashSet means refs that recover to equal values collapse into
                    // one entry. The user is saved once per reported invalid reference.
                    sourceEntity.setGroups(new HashSet<>(groups));
                    users.updateUser(sourceEntity);
                }
                // A group carries four ref collections: base groups, effective groups, direct
                // permissions and effective permissions. Each goes through the same copy, replace
                // and re-set pattern, and all four are saved together by the single
                // updateUserGroup call at the end.
                if(source instanceof AppUserGroup) {
                    AppUserGroup sourceGroup = (AppUserGroup) source;

                    List<AppUserGroupRef> groups = new ArrayList<>(sourceGroup.getBaseGroups());
                    for (int i = 0; i < groups.size(); i++) {
                        final int finalI=i;
                        entityManager.recoverEntityValue(groups.get(i), new Object[]{}, v -> groups.set(finalI, v));
                    }
                    sourceGroup.setBaseGroups(new HashSet<>(groups));


                    List<AppUserGroupRef> effectiveGroups = new ArrayList<>(sourceGroup.getEffectiveGroups());
                    for (int i = 0; i < effectiveGroups.size(); i++) {
                        final int finalI=i;
                        entityManager.recoverEntityValue(effectiveGroups.get(i), new Object[]{}, v -> effectiveGroups.set(finalI, v));
                    }
                    sourceGroup.setEffectiveGroups(new HashSet<>(effectiveGroups));


                    List<AppUserPermissionRef> permissions = new ArrayList<>(sourceGroup.getPermissions());
                    for (int i = 0; i < permissions.size(); i++) {
                        final int finalI=i;
                        // Mode and type come from the permission's name, e.g.
                        // "Users.AppUser.update" gives READ_WRITE and UPDATE. They are passed,
                        // together with the module of the reported reference, as recovery
                        // arguments. A name that matches no rule throws a RuntimeException out of
                        // this handler.
                        AppUserPermissionMode permissionMode=resolveAppUserPermissionModeFromName(permissions.get(i).getName());
                        AppUserPermissionType permissionType=resolveAppUserPermissionTypeFromName(permissions.get(i).getName());
                        entityManager.recoverEntityValue(permissions.get(i), new Object[]{module, permissionMode, permissionType} , v -> permissions.set(finalI, v));
                    }
                    sourceGroup.setPermissions(new HashSet<>(permissions));

                    // Effective permissions are recovered exactly like the direct permissions
                    // above.
                    List<AppUserPermissionRef> effectivePermissions = new ArrayList<>(sourceGroup.getEffectivePermissions());
                    for (int i = 0; i < effectivePermissions.size(); i++) {
                        final int finalI=i;
                        AppUserPermissionMode permissionMode=resolveAppUserPermissionModeFromName(effectivePermissions.get(i).getName());
                        AppUserPermissionType permissionType=resolveAppUserPermissionTypeFromName(effectivePermissions.get(i).getName());
                        entityManager.recoverEntityValue(effectivePermissions.get(i), new Object[]{module, permissionMode, permissionType} , v -> effectivePermissions.set(finalI, v));
                    }
                    sourceGroup.setEffectivePermissions(new HashSet<>(effectivePermissions));
                    users.updateUserGroup(sourceGroup);
                }
            }
        });

    }

    /**
     * The "Module." prefix is checked before any suffix, so "Module.Users.read" yields MODULE
     * rather than READ. Otherwise the first matching suffix wins, e.g. "Users.AppUser.soft_remove"
     * yields SOFT_REMOVE. A null name throws a NullPointerException at startsWith.
     */
    private AppUserPermissionType resolveAppUserPermissionTypeFromName(String name) {
        if(name.startsWith("Module.")){
            return AppUserPermissionType.MODULE;
        }
        if(name.endsWith(".editor_find")){
            return AppUserPermissionType.EDITOR_FIND;
        }
        if(name.endsWith(".soft_remove")){
            return AppUserPermissionType.SOFT_REMOVE;
        }
        if(name.endsWith(".remove")){
            return AppUserPermissionType.REMOVE;
        }
        if(name.endsWith(".module")){
            return AppUserPermissionType.MODULE;
        }
        if(name.endsWith(".read")){
            return AppUserPermissionType.READ;
        }
        if(name.endsWith(".update")){
            return AppUserPermissionType.UPDATE;
        }
        if(name.endsWith(".add")){
            return AppUserPermissionType.ADD;
        }
        if(name.endsWith(".other")){
            return AppUserPermissionType.OTHER;
        }

        if(name.endsWith(".editor_details")){
            return AppUserPermissionType.EDITOR_DETAILS;
        }

        if(name.endsWith(".editor_list")){
            return AppUserPermissionType.EDITOR_LIST;
        }

        if(name.endsWith(".editor_find")){
            return AppUserPermissionType.EDITOR_FIND;
        }

        if(name.endsWith(".undo_remove")){
            return AppUserPermissionType.UNDO_REMOVE;
        }
        // Reached for any name with an unlisted suffix, e.g. "Users.AppUser.export".
        throw new RuntimeException("Unsupported AppUserPermissionType "+name);
    }

    /**
     * Follows the same rules as the type table. The "Module." prefix and the module, read and
     * editor_* suffixes give READ; add, update, soft_remove and undo_remove give READ_WRITE;
     * remove and other give PRIVILEGED. For example, "Users.AppUser.remove" yields PRIVILEGED.
     */
    private AppUserPermissionMode resolveAppUserPermissionModeFromName(String name) {
        if(name.startsWith("Module.")){
            return AppUserPermissionMode.READ;
        }
        if(name.endsWith(".editor_find")){
            return AppUserPermissionMode.READ;
        }
        if(name.endsWith(".soft_remove")){
            return AppUserPermissionMode.READ_WRITE;
        }
        if(name.endsWith(".remove")){
            return AppUserPermissionMode.PRIVILEGED;
        }
        if(name.endsWith(".module")){
            return AppUserPermissionMode.READ;
        }
        if(name.endsWith(".read")){
            return AppUserPermissionMode.READ;
        }
        if(name.endsWith(".update")){
            return AppUserPermissionMode.READ_WRITE;
        }
        if(name.endsWith(".add")){
            return AppUserPermissionMode.READ_WRITE;
        }
        if(name.endsWith(".other")){
            return AppUserPermissionMode.PRIVILEGED;
        }

        if(name.endsWith(".editor_details")){
            return AppUserPermissionMode.READ;
        }

        if(name.endsWith(".editor_list")){
            return AppUserPermissionMode.READ;
        }

        if(name.endsWith(".editor_find")){
            return AppUserPermissionMode.READ;
        }

        if(name.endsWith(".undo_remove")){
            return AppUserPermissionMode.READ_WRITE;
        }
        throw new RuntimeException("Unsupported AppUserPermissionMode "+name);
    }

    /**
     * Lets the recovery run wherever a Runnable is accepted.
     */
    @Override
    public void run() {
        recover();
    }

}
