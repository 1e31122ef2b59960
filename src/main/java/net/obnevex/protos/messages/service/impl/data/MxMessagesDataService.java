/*
 * Makes sure the user group named Module.Messages holds five entity permissions on MxMessage: ADD,
 * UPDATE, EDITOR_FIND, READ and EDITOR_DETAILS. The group and each permission are obtained through
 * AppUsersModule find-or-create calls. The group is saved only when adding the refs changed the
 * size of its permission set. A repeat run with all five already present therefore writes nothing.
 */
package net.obnevex.protos.messages.service.impl.data;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.messages.infra.query.MxMessageGroupQuery;
import net.obnevex.protos.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.messages.service.impl.business.MxMessageBusiness;
import net.obnevex.protos.messages.service.impl.entity.MxMessageGroupService;
import net.obnevex.protos.messages.service.impl.entity.MxMessageUserService;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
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
        // A group without a permission set gets a fresh set attached before the additions, so they
        // land on the entity that is later saved.
        if (permissions == null) {
            permissions = new HashSet<>();
            mg.setPermissions(permissions);
        }
        // The size is compared before and after so the save happens only on a real change. If the
        // set held 2 of the five refs, addAll leaves 5, which differs from 2, so the group is
        // saved. If all five were present, the size stays 5 and there is no save.
        int oldSize = permissions.size();
        // Each permission is cast to AppUserPermission and turned into a ref, because the group's
        // set stores refs; refs already in the set are dropped by the Set.
        permissions.addAll(Arrays.asList(
                ((AppUserPermission) appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.ADD).get()).toRef(),
                ((AppUserPermission) appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.UPDATE).get()).toRef(),
                ((AppUserPermission) appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.EDITOR_FIND).get()).toRef(),
                ((AppUserPermission) appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.READ).get()).toRef(),
                ((AppUserPermission) appUsersModule.findOrCreateEntityPermission("MxMessage", AppUserPermissionType.EDITOR_DETAILS).get()).toRef()
        ));
        int newSize = permissions.size();
        if (newSize != oldSize) {
            appUsersModule.updateUserGroup(mg);
        }
    }

    /**
     * Recomputes the member count for every group that has at least one member record, with
     * distinct collapsing repeats of a group. It then passes every group through
     * updateMessageGroup.
     */
    private void migrate() {
        messageUserService.findMessageUsersByQuery(new MxMessageUserQuery())
                .stream()
                .map(MxMessageUser::getGroup)
                .distinct()
                .forEach(x -> messageBusiness.updateMessageGroupFormulas(x));
        messageGroupService.findMessageGroupsByQuery(new MxMessageGroupQuery())
                .forEach(x -> messageGroupService.updateMessageGroup(x));
    }

    @Override
    public String toString() {
        // Returns "MxMessagesDataService".
        return getClass().getSimpleName();
    }
}
