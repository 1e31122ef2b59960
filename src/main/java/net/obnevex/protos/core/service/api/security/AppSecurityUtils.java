package net.obnevex.protos.core.service.api.security;

import java.util.regex.Pattern;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NWordFormat;
import net.obnevex.protos.core.infra.model.security.AppUserContact;

public class AppSecurityUtils {

    private static final Pattern PERSON_NAME = Pattern.compile("\\p{L}[\\p{L}\\p{M} '.-]*");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9][0-9 ./()-]*[0-9]");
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

    /**
     * Letters, then letters, spaces, apostrophes, dots or hyphens; surrounding spaces are ignored.
     */
    public static boolean isValidFirstName(String firstName) {
        return firstName != null && PERSON_NAME.matcher(firstName.trim()).matches();
    }

    public static boolean isValidLastName(String lastName) {
        return lastName != null && PERSON_NAME.matcher(lastName.trim()).matches();
    }

    /**
     * An optional '+' and 6 to 15 digits, which spaces, dots, slashes, dashes and brackets may
     * separate.
     */
    public static boolean isValidPhone(String phone) {
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) {
            return false;
        }
        int digits = phone.replaceAll("[^0-9]", "").length();
        return digits >= 6 && digits <= 15;
    }

    /**
     * The trimmed, lower-cased address, or null when it is not a valid email.
     */
    public static String normalizeUsernameAsEmail(String email) {
        return isValidEmail(email == null ? null : email.trim()) ? email.trim().toLowerCase() : null;
    }

    /**
     * The digits of the number (with its leading '+'), or null when it is not a valid phone.
     */
    public static String normalizeUsernameAsPhoneNumber(String phone) {
        if (!isValidPhone(phone)) {
            return null;
        }
        String digits = phone.replaceAll("[^0-9]", "");
        return phone.trim().startsWith("+") ? "+" + digits : digits;
    }

    /**
     * Lower case, accents and special characters dropped, spaces as '_'; null when nothing is
     * left.
     */
    public static String normalizeUsername(String username) {
        try {
            return new AppUsernameValidator().setWordFormat(NWordFormat.LOWERCASE).validateUsername(username, true);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * "firstname.lastname", normalized as by normalizeUsername; null when both are blank.
     */
    public static String normalizeUsername(String firstName, String lastName) {
        String f = NBlankable.isBlank(firstName) ? "" : firstName.trim();
        String l = NBlankable.isBlank(lastName) ? "" : lastName.trim();
        return normalizeUsername(f.isEmpty() || l.isEmpty() ? f + l : f + "." + l);
    }
}
