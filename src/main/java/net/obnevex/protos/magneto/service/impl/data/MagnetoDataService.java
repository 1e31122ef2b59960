/*
 * On Magneto module start, run makes sure a "Magneto.User" user group exists, with three module
 * groups as base groups and a fixed grid of entity permissions, and then sets up a "magneto-user"
 * subscription type that points to that group. The three base groups are looked up first, and all
 * creation and updates then run inside Sudo.runPrivileged. The group is saved only when something
 * was added to it. The subscription settings are written only when the type is first created, so
 * later starts leave existing data unchanged.
 */
package net.obnevex.protos.magneto.service.impl.data;

import java.util.HashSet;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionUsernameStrategy;
import net.obnevex.protos.subscription.service.api.AppSubscriptionModule;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Magneto")
public class MagnetoDataService implements Runnable {
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private AppUsersModule users;
    @Autowired
    @Lazy
    private AppSubscriptionModule subscriptionModule;
    @Autowired
    @Lazy
    private AppImportService importService;
    @Autowired
    private AppContext context;

    @Override
    public void run() {
        // These lookups run outside the privileged block, and get() is called without a check, so
        // each named group is expected to exist already.
        AppUserGroupRef appGroup = users.findUserGroupByName("Module.Magneto").get().toRef();
        AppUserGroupRef fileGroup = users.findUserGroupByName("Module.Files").get().toRef();
        AppUserGroupRef userGroup = users.findUserGroupByName("Module.Users").get().toRef();
        Sudo.runPrivileged(() -> {
            boolean groupUpdated = false;
            AppUserGroup group = users.findOrCreateUserGroup("Magneto.User").get();
            // Missing sets are replaced with empty HashSets so the contains and add calls below
            // can run; this also marks the group for saving.
            if(group.getBaseGroups()==null){
                group.setBaseGroups(new HashSet<>());
                groupUpdated=true;
            }
            if(group.getPermissions()==null){
                group.setPermissions(new HashSet<>());
                groupUpdated=true;
            }
            // A base group is added only if absent, so a rerun with all three present leaves
            // groupUpdated false.
            if(!group.getBaseGroups().contains(appGroup)){
                group.getBaseGroups().add(appGroup);
                groupUpdated=true;
            }
            if(!group.getBaseGroups().contains(fileGroup)){
                group.getBaseGroups().add(fileGroup);
                groupUpdated=true;
            }
            if(!group.getBaseGroups().contains(userGroup)){
                group.getBaseGroups().add(userGroup);
                groupUpdated=true;
            }
            // The two loops cover 6 entities times 5 permission types, which is 30 permission
            // refs.
            for (String entity : new String[]{
                    "AppUser", "MagUser",
                    "MagDevice","MagMeasurements",
                    "MagShare","MagCalibration"
            }) {
                for (AppUserPermissionType a : new AppUserPermissionType[]{
                        AppUserPermissionType.ADD,
                        AppUserPermissionType.SOFT_REMOVE,
                        AppUserPermissionType.UPDATE,
                        AppUserPermissionType.EDITOR_FIND,
                        AppUserPermissionType.EDITOR_LIST,
                }) {
                    // Set.add returns true only for a ref not already held, so groupUpdated turns
                    // true only for a new grant.
                    if (group.getPermissions().add(users.findEntityPermission(
                            entity, a).get().toRef())) {
                        groupUpdated = true;
                    }
                }
            }
            if(groupUpdated){
                users.updateUserGroup(group);
            }
            NCreated<AppSubscriptionType> st = subscriptionModule.findOrCreateSubscriptionType("magneto-user");
            // The settings below apply only to a newly created type; an existing type keeps its
            // current values.
            if (st.isNew()) {
                AppSubscriptionType subscription = st.get();
                subscription.setUserGroupName("Magneto.User");
                subscription.setAutoValidate(true);
                subscription.setAcceptableChannels(new String[]{
                        "mobile",
                        "android",
                        "ios",
                });
                subscription.setUserNameStrategy(AppSubscriptionUsernameStrategy.EMAIL);
                subscription.setRedirectWebOnSuccess(false);
                subscription.setPhoneRequired(true);
                subscription.setEarlyPassword(true);
                subscriptionModule.updateSubscriptionType(subscription);
            }
        });
    }
}
