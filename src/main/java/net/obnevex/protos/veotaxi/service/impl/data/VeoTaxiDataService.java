/*
 * Sets up the VeoTaxi access groups and signup subscription types. run() first resolves references
 * to the existing "Module.VeoTaxi" and "Module.Files" groups. Inside a privileged block it then
 * finds or creates the passenger and driver groups, links both module groups into each, and saves
 * them. It then finds or creates one subscription type per role. Each group update checks before
 * adding, and each subscription type is configured only when it was just created, so a repeated
 * run keeps the group links and any settings already on an existing type.
 */
package net.obnevex.protos.veotaxi.service.impl.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.subscription.infra.entity.AppSubscriptionType;
import net.obnevex.protos.subscription.infra.model.AppSubscriptionUsernameStrategy;
import net.obnevex.protos.subscription.service.api.AppSubscriptionModule;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiCoreFacade;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "VeoTaxi")
public class VeoTaxiDataService implements Runnable {
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private AppIdentitiesModule identities;
    @Autowired
    @Lazy
    private VeoTaxiModule veoModule;
    @Autowired
    @Lazy
    private VeoTaxiCoreFacade veo;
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
    @Autowired
    private AppSecurityService securityService;

    @Override
    public void run() {
        // Both module groups are looked up outside the privileged block and must already exist for
        // the .get() calls to yield a group; only their refs are kept for the base-group links
        // below.
        AppUserGroupRef veoMod = users.findUserGroupByName("Module.VeoTaxi").get().toRef();
        AppUserGroupRef fileMod = users.findUserGroupByName("Module.Files").get().toRef();
        Sudo.runPrivileged(() -> {
            // One variable holds the passenger group and then the driver group, each updated
            // before being replaced.
            AppUserGroup userGroup=null;

            // The passenger group is found or created with no permissions of its own; its access
            // comes through the base groups added next.
            userGroup = users.findOrCreateUserGroup("VeoTaxi.Passenger").get();
            List<String> driverPermissions = new ArrayList<>();
            List<String> inheritedGroups = new ArrayList<>();
            // A group loaded without a base-group set gets an empty one, so the contains/add calls
            // that follow have a collection to work on.
            if (userGroup.getBaseGroups() == null) {
                userGroup.setBaseGroups(new HashSet<>());
            }
            // Adding only when absent means a second run finds both refs already present and
            // leaves the set as it was.
            if (!userGroup.getBaseGroups().contains(veoMod)) {
                userGroup.getBaseGroups().add(veoMod);
            }
            if (!userGroup.getBaseGroups().contains(fileMod)) {
                userGroup.getBaseGroups().add(fileMod);
            }
            users.updateUserGroup(userGroup);

            // The driver group gets update rights on vehicles and trips on top of the module
            // groups; inheritedGroups stays empty, so no inherited group names are passed.
            driverPermissions.add("Entity.VeoTaxiVehicle.update");
            driverPermissions.add("Entity.VeoTaxiTrip.update");
            // Wrapping the permissions in a HashSet drops duplicate strings before they become an
            // array, and their order is not kept.
            userGroup = users.findOrCreateUserGroup("VeoTaxi.Driver", inheritedGroups.toArray(new String[0]), new HashSet<>(driverPermissions).toArray(new String[0])).get();
            if (userGroup.getBaseGroups() == null) {
                userGroup.setBaseGroups(new HashSet<>());
            }
            if (!userGroup.getBaseGroups().contains(veoMod)) {
                userGroup.getBaseGroups().add(veoMod);
            }
            if (!userGroup.getBaseGroups().contains(fileMod)) {
                userGroup.getBaseGroups().add(fileMod);
            }
            users.updateUserGroup(userGroup);
            // Types are found or created by code; the passenger type is prepared before the driver
            // type is fetched.
            NCreated<AppSubscriptionType> st1 = subscriptionModule.findOrCreateSubscriptionType("veotaxi-passenger");
            prepareVeoTaxiPassengerSubscriptionType(st1);
            NCreated<AppSubscriptionType> st2 = subscriptionModule.findOrCreateSubscriptionType("veotaxi-driver");
            prepareVeoTaxiDriverSubscriptionType(st1, st2);
        });
    }

    /**
     * The driver signup matches the passenger one except that autoValidate is false, so driver
     * signups are not validated automatically; an existing type is left untouched.
     */
    private void prepareVeoTaxiDriverSubscriptionType(NCreated<AppSubscriptionType> st1, NCreated<AppSubscriptionType> st2) {
        if (st2.isNew()) {
            AppSubscriptionType p = st2.get();
            p.setUserGroupName("VeoTaxi.Driver");
            p.setAutoValidate(false);
            p.setAcceptableChannels(new String[]{"mobile", "android", "ios"});
            p.setEarlyPassword(true);
            p.setPhoneRequired(true);
            p.setUserNameStrategy(AppSubscriptionUsernameStrategy.EMAIL);
            p.setRedirectWebOnSuccess(false);
            subscriptionModule.updateSubscriptionType(p);
        }

    }

    /**
     * Only a newly created type is filled in and saved; passengers use email as username, must
     * give a phone, are auto-validated and sign up only on mobile channels.
     */
    private void prepareVeoTaxiPassengerSubscriptionType(NCreated<AppSubscriptionType> st1) {
        if (st1.isNew()) {
            AppSubscriptionType p = st1.get();
            p.setUserGroupName("VeoTaxi.Passenger");
            p.setAutoValidate(true);
            p.setAcceptableChannels(new String[]{"mobile", "android", "ios"});
            p.setUserNameStrategy(AppSubscriptionUsernameStrategy.EMAIL);
            p.setRedirectWebOnSuccess(false);
            p.setPhoneRequired(true);
            p.setEarlyPassword(true);
            subscriptionModule.updateSubscriptionType(p);
        }
    }

    /**
     * Gives the simple class name, "VeoTaxiDataService", as the text form of this component.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
