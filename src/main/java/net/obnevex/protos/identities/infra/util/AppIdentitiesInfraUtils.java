package net.obnevex.protos.identities.infra.util;

import net.obnevex.protos.core.infra.model.security.AppUserContact;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;

/**
 * Name helpers of the Identities module.
 */
public final class AppIdentitiesInfraUtils {

    private AppIdentitiesInfraUtils() {
    }

    /**
     * First and last name, stripped and joined by one space; a blank part is left out, so two
     * blank parts give "".
     */
    public static String getFullName(String firstName, String lastName) {
        return AppUserContact.resolveFullName(firstName, lastName);
    }

    public static String getFullName(AppPersonInfo person) {
        return person == null ? "" : getFullName(person.getFirstName(), person.getLastName());
    }
}
