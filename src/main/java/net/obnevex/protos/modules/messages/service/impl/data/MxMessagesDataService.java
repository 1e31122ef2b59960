/*
 * Ensures, when run, that the "Module.Messages" user group holds the ADD, UPDATE, READ and two
 * editor permissions on MxMessage. It takes the group's permission set, attaches an empty one if
 * none exists, adds the five permission refs fetched or created through the users module, and
 * saves the group only when the set grew. The private migrate method refreshes group formulas and
 * re-saves every message group.
 */
package net.obnevex.protos.modules.messages.service.impl.data;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.modules.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.modules.messages.service.impl.business.MxMessageBusiness;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageGroupService;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageUserService;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@AppModuleStarted(module = "Messages")
@Service
public class MxMessagesDataService implements Runnable {

    @Autowired
    private AppUsersModule appUsersModule;
    @Autowired
    private MxMessageUserService messageUserService;
    @Autowired
    private MxMessageGroupService messageGroupService;

    @Autowired
    private MxMessageBusiness messageBusiness;


    @Override
    public void run() {
        AppUserGroup mg = appUsersModule.findOrCreateUserGroup("Module.Messages").get();
        Set<AppUserPermissionRef> permissions = mg.getPermissions();
        // A fresh set is attached to the group before filling it, so the addAll below changes the
        // group's own set, and that set is what updateUserGroup saves.
        if (permissions == null) {
            permissions = new HashSet<>();
            mg.setPermissions(permissions);
        }
        // The size is compared before and after addAll to see whether any ref was new. For
        // example, 7 refs that already hold all five stay at 7, and no save is made.
        int oldSize = permissions.size();
        permissions.addAll(Arrays.asList(
                appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.ADD).get().toRef(),
                appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.UPDATE).get().toRef(),
                appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.EDITOR_FIND).get().toRef(),
                appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.READ).get().toRef(),
                appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.EDITOR_DETAILS).get().toRef()
        ));
        int newSize = permissions.size();
        if (newSize != oldSize) {
            appUsersModule.updateUserGroup(mg);
        }
    }

    private void migrate(){
        messageUserService.findMessageUsersByQuery(new MxMessageUserQuery())
                .stream()
                .map(MxMessageUser::getGroup)
                .distinct()
                .forEach(x-> {
                    messageBusiness.updateMessageGroupFormulas(x);
                });
        messageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery()).forEach(x->
                {
                    // Each group is saved through the entity service, so the owner check in
                    // updateMessageGroup applies to it.
                    messageGroupService.updateMessageGroup(x);
                }
        );
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
