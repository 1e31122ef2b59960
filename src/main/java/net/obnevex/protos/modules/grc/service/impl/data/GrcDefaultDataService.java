/*
 * Seeds three default accounts, with short names manager, op and cli, and gives each one a user
 * group. run calls prepareUser once for each name. prepareUser leaves an existing user untouched.
 * Otherwise it picks a group builder and display name by short name, then creates, stores and sets
 * a password for the user. Each group builder turns a module list into inherited group names and
 * resolves permission definitions for an entity list. It filters those definitions by mode and
 * type, then passes both arrays to findOrCreateUserGroup under a fixed group name.
 */
package net.obnevex.protos.modules.grc.service.impl.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.security.AppSecurityInfra;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.modules.grc.infra.entity.GrcControl;
import net.obnevex.protos.modules.grc.service.api.GrcModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Grc")
public class GrcDefaultDataService implements Runnable {

    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private GrcModule module;
    @Autowired
    @Lazy
    private AppImportService importService;
    @Autowired
    @Lazy
    private AppSecurityService securityService;

    /**
     * Each call runs independently, so a later run creates only the accounts that are still
     * missing.
     */
    @Override
    public void run() {
        prepareUser("manager");
        prepareUser("op");
        prepareUser("cli");
    }

    private void prepareUser(String name) {
        AppUser user = usersModule.findUserByShortName(name).orNull();
        // An existing user keeps its current groups and password, because none of them are
        // reapplied here.
        if (user == null) {
            AppUserGroup g=null;
            String niceName=name;
            // An unsupported name throws before any user object is built. For example, "op"
            // selects the GrcOperator group and the display name "Operateur".
            switch (name){
                case "op":{
                    g=prepareUserGroupOperator();
                    niceName="Operateur";
                    break;
                }
                case "manager":{
                    g=prepareUserGroupManager();
                    niceName="Manager";
                    break;
                }
                case "cli":{
                    g=prepareUserGroupCustomer();
                    niceName="Client";
                    break;
                }
                default:{
                    throw new IllegalArgumentException("unsupported "+name);
                }
            }
            user = new AppUser();
            user.setEmailAddress(name + "@users.example");
            // The first name and the full name both come from the same formatted display name, and
            // the last name is fixed.
            user.setFirstName(NNameFormat.CLASS_NAME.format(niceName));
            user.setLastName("Grc");
            user.setShortName(name);
            user.setName(NNameFormat.CLASS_NAME.format(niceName));
            user.setEnabled(true);
            HashSet<AppUserGroupRef> gg = new HashSet<>();
            // The switch assigns g in every case that does not throw, so this guard only matters
            // if a builder returns null.
            if(g!=null) {
                gg.add(g.toRef());
            }
            user.setGroups(gg);
            usersModule.addUser(user);
            // This runs after addUser, and the password is set to the short name itself.
            securityService.updatePassword(user.toRef(), name);
        }
    }
    /**
     * The manager group inherits one group per managed module. Its permissions cover GrcControl,
     * AppUser and AppUserGroup, keeping only definitions whose mode is non-admin and whose type is
     * not special.
     */
    private AppUserGroup prepareUserGroupManager() {
        List<String> permissions = new ArrayList<>();
        List<String> inheritedGroups = new ArrayList<String>();
        for (String m : ownManagedModules()) {
            inheritedGroups.add(AppSecurityInfra.getUserGroupNameForModule(m));
        }
        permissions.addAll(usersModule.resolvePermissionDefsByEntities(
                ownManagerEntityNames()
        ).stream().filter(x->x.getPermissionMode().isNonAdmin()&&!x.getPermissionType().isSpecial()).map(x->x.getName()).toList());
        return usersModule.findOrCreateUserGroup("GrcManager", inheritedGroups.toArray(new String[0]), permissions.toArray(new String[0])).get();
    }
    /**
     * The operator group is narrower than the manager group: it covers GrcControl alone, and both
     * the mode and the type must be non-privileged.
     */
    private AppUserGroup prepareUserGroupOperator() {
        List<String> permissions = new ArrayList<>();
        List<String> inheritedGroups = new ArrayList<String>();
        for (String m : ownManagedModules()) {
            inheritedGroups.add(AppSecurityInfra.getUserGroupNameForModule(m));
        }
        permissions.addAll(usersModule.resolvePermissionDefsByEntities(
                ownOperatorEntityNames()
        ).stream().filter(x->x.getPermissionMode().isNonPrivileged()&&x.getPermissionType().isNonPrivileged())
                .map(x->x.getName()).toList());
        return usersModule.findOrCreateUserGroup("GrcOperator", inheritedGroups.toArray(new String[0]), permissions.toArray(new String[0])).get();
    }
    /**
     * Customer permissions must be non-privileged in mode and read-only in type.
     */
    private AppUserGroup prepareUserGroupCustomer() {
        List<String> permissions = new ArrayList<>();
        List<String> inheritedGroups = new ArrayList<String>();
        for (String m : ownCustomerModules()) {
            inheritedGroups.add(AppSecurityInfra.getUserGroupNameForModule(m));
        }
        String[] entityNames = ownCustomerEntityNames();
        // The customer entity list is empty, so this resolution is skipped and the group gets only
        // its inherited module groups.
        if(entityNames.length>0) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entityNames
            ).stream().filter(x -> x.getPermissionMode().isNonPrivileged() && x.getPermissionType().isReadOnly())
                    .map(x -> x.getName()).toList());
        }
        return usersModule.findOrCreateUserGroup("GrcCustomer", inheritedGroups.toArray(new String[0]), permissions.toArray(new String[0])).get();
    }

    /**
     * The customer list and the managed list both hold only "Grc", so the three groups inherit the
     * same module group.
     */
    private String[] ownCustomerModules() {
        return new String[]{
                "Grc"
        };
    }

    private String[] ownManagedModules() {
        return new String[]{
                "Grc"
        };
    }

    /**
     * This empty array is what makes the customer group receive no direct permissions.
     */
    private String[] ownCustomerEntityNames() {
        return new String[]{
        };
    }
    /**
     * Entities are identified by fully qualified class name, and the trailing comma adds no extra
     * element.
     */
    private String[] ownManagerEntityNames() {
        return new String[]{
                GrcControl.class.getName(),
                AppUser.class.getName(),
                AppUserGroup.class.getName(),
        };
    }
    private String[] ownOperatorEntityNames() {
        return new String[]{
                GrcControl.class.getName(),
        };
    }

    /**
     * Prints just the simple class name, with no field values.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
