/*
 * Upgrade step for Users data that fills in short names. A user gets its name copied into
 * shortName when shortName is null, or when it contains "@" while the name does not. A permission
 * gets its name copied only when its shortName is null. Groups whose effective permissions
 * reference an updated permission are then saved again through the users module. The outcome for
 * each user is printed to standard output.
 */
package net.obnevex.protos.users.service.impl.data;

import java.util.HashSet;

import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgrade;
import net.obnevex.protos.users.dal.api.AppUserRepo;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.infra.query.AppUserPermissionQuery;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleUpgrade(module = "Users")
public class AppUsersUpgradeDataService implements Runnable {

    private static Logger LOG = LoggerFactory.getLogger(AppUsersUpgradeDataService.class);
    @Autowired
    private AppUsersModule users;

    @Autowired
    private AppUserRepo usersRepo;


    @Override
    public void run() {
        for (AppUser appUser : users.findUsersByQuery(new AppUserQuery())) {
            if(appUser.getShortName()!=null && (!appUser.getShortName().contains("@") || appUser.getName().contains("@"))){
                System.out.println(">> NOT UPDATED "+appUser.getTenant()+" :: "+appUser.getShortName()+" :: "+appUser.getName());
            }else {
                appUser.setShortName(appUser.getName());
                // Written directly through the repository, not through the users module used for
                // permissions and groups.
                usersRepo.update(appUser);
                System.out.println(">> UPDATED " + appUser.getTenant() + " :: " + appUser.getShortName() + " :: " + appUser.getName());
            }
        }
        // Ids of the permissions changed in this run, used to pick which groups must be saved
        // again.
        HashSet<String> permissionsUpdated = new HashSet<>();
        for (AppUserPermission p : users.findUserPermissionsByQuery(new AppUserPermissionQuery())) {
            if(p.getShortName()==null){
                p.setShortName(p.getName());
                users.updateUserPermission(p);
                permissionsUpdated.add(p.getId());
            }
        }
        // The group scan is skipped entirely when no permission was changed.
        if(!permissionsUpdated.isEmpty()) {
            for (AppUserGroup g : users.findUserGroupsByQuery(new AppUserGroupQuery())) {
                boolean updateGroup=false;
                // The loop breaks at the first match, so each group is saved at most once.
                for (AppUserPermissionRef p : g.getEffectivePermissions()) {
                    if(permissionsUpdated.contains(p.getId())){
                        updateGroup=true;
                        break;
                    }
                }
                if(updateGroup) {
                    users.updateUserGroup(g);
                }
            }
        }
    }

}
