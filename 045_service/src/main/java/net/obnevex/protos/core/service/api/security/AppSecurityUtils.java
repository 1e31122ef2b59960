package net.obnevex.protos.core.service.api.security;

import java.util.regex.Pattern;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.model.security.AppUserContact;

public class AppSecurityUtils {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    /**
     * A local part, one '@' and a dotted domain ending with a top level name of two letters or
     * more. Null is not valid.
     */
    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * The login trimmed; a blank login is refused.
     */
    public static String validateLogin(String login) {
        if (NBlankable.isBlank(login)) {
            throw new IllegalArgumentException("missing login");
        }
        return login.trim();
    }

    public static String getLongName(String firstName, String lastName) {
        return AppUserContact.resolveFullName(firstName, lastName);
    }
}
