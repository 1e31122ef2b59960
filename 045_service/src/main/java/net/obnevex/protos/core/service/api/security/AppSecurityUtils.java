package net.obnevex.protos.core.service.api.security;

import java.util.regex.Pattern;

public class AppSecurityUtils {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    /**
     * A local part, one '@' and a dotted domain ending with a top level name of two letters or
     * more. Null is not valid.
     */
    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
