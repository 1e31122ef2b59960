/*
 * Loads the Users demo data when the module's demo phase runs. run() imports the demo user groups
 * and then the demo users, and finally makes sure a "user" account exists. The email domain for
 * that account is picked at random from the CommonEmailProviders demo dataset. Dependencies are
 * injected lazily, so they are resolved on first use.
 */
package net.obnevex.protos.users.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.impl.entity.AppUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Users")
public class AppUsersDemoDataService implements Runnable {
    @Autowired
    @Lazy
    private AppUserService userService;
    @Autowired
    @Lazy
    private AppImportService importService;
    @Autowired
    @Lazy
    private AppSecurityService securityService;

    public String findRandomEmailProvider() {
        return RandomUtils.randItem(getCustomEmailProviders());
    }

    /**
     * Reads every row of the CommonEmailProviders demo dataset and takes the first column of each
     * as a provider name.
     */
    public String[] getCustomEmailProviders() {
        return importService.parse("CommonEmailProviders", DatasetSwitch.DEMO).stream()
                .map(x -> x.getString(0).get())
                .toArray(String[]::new);
    }


    /**
     * An existing "user" account is returned unchanged. Otherwise the account is created with an
     * address at a randomly chosen provider, and its fixed password is set only after addUser, so
     * the ref points to the saved user.
     */
    public AppUser createDemoUsers() {
        AppUser user = userService.findUserByShortName("user").orNull();
        if (user == null) {
            user = new AppUser();
            user.setEmailAddress("user@" + findRandomEmailProvider());
            user.setFirstName("User");
            user.setLastName("Of The System");
            user.setShortName("user");
            user.setName("user");
            user.setEnabled(true);
            userService.addUser(user);
            securityService.updatePassword(user.toRef(), "user");
        }
        return user;
    }

    @Override
    public void run() {
        // Groups are imported before users, so user data imported next finds the groups already
        // present; the demo account is created last.
        importService.importEntityData(AppUserGroup.class, DatasetSwitch.DEMO, false);
        importService.importEntityData(AppUser.class, DatasetSwitch.DEMO, false);
        createDemoUsers();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
