package net.obnevex.protos.identities.infra.util;

import net.obnevex.nuts.util.NStringUtils;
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
        String first = NStringUtils.strip(firstName);
        String last = NStringUtils.strip(lastName);
        if (first.isEmpty() || last.isEmpty()) {
            return first + last;
        }
        return first + " " + last;
    }

    public static String getFullName(AppPersonInfo person) {
        return person == null ? "" : getFullName(person.getFirstName(), person.getLastName());
    }
}
