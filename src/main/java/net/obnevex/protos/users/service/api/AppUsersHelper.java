/*
 * Maps a user entity onto a user data object by copying fields one by one.
 */
package net.obnevex.protos.users.service.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.users.infra.entity.AppUser;

public class AppUsersHelper {

    /**
     * The short name becomes the user name. Expired and credentials-expired are always false
     * rather than read from the user. A null user throws a NullPointerException at the first
     * getter.
     */
    public static AppUserData toUserData(AppUser user) {
        AppUserData d = new AppUserData();
        d.setId(user.getId());
        d.setUserName(user.getShortName());
        d.setFirstName(user.getFirstName());
        d.setLastName(user.getLastName());
        d.setEnabled(user.isEnabled());
        d.setPhoneNumber(user.getPhoneNumber());
        d.setEmailAddress(user.getEmailAddress());
        d.setAdmin(user.isAdmin());
        d.setPhoto(user.getPhoto());
        d.setLocked(user.isLocked());
        d.setWelcomeSent(user.isWelcomeSent());
        d.setNotifyWhenLoggedIn(user.isNotifyWhenLoggedIn());
        d.setEffectiveGroups(user.getEffectiveGroups());
        d.setEffectivePermissions(user.getEffectivePermissions());
        d.setExpired(false);
        d.setCredentialsExpired(false);
        Set<AppHomeInstitutionRef> homeInstitutions = user.getHomeInstitutions();
        // A null home-institution set becomes an empty list instead of null.
        if (homeInstitutions == null) {
            homeInstitutions = new HashSet<>();
        }
        // Copying into a new list keeps the data object from sharing the entity's set, and the
        // list follows the set's iteration order.
        d.setHomeInstitutions(new ArrayList<>(homeInstitutions));
        return d;
    }
}
