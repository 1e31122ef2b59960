package net.obnevex.protos.core.infra.util;

import java.text.Normalizer;

/**
 * String helpers of the project.
 */
public class StringUtils {
    private static final java.util.regex.Pattern UUID = java.util.regex.Pattern.compile("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}");

    /**
     * Whether the text is a UUID in its 8-4-4-4-12 hexadecimal form; null is not.
     */
    public static boolean isUUID(String s) {
        return s != null && UUID.matcher(s).matches();
    }

    /**
     * Makes a name fit for a login: accents are dropped, each run of white space becomes one '_'
     * (none at either end), and any other char that is neither a letter nor a digit is removed. "Jéan
     * Pierre" gives "Jean_Pierre", "--" gives "".
     */
    public static String normalizeName(String name) {
        if (name == null) {
            return "";
        }
        String s = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        StringBuilder sb = new StringBuilder();
        boolean space = false;
        for (char c : s.toCharArray()) {
            if (Character.isWhitespace(c)) {
                space = sb.length() > 0;
            } else if (Character.isLetterOrDigit(c)) {
                if (space) {
                    sb.append('_');
                    space = false;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
