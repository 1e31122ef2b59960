// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public final class NStringUtils {

    private NStringUtils() {
    }

    /**
     * Trims the value; null gives "".
     */
    public static String strip(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Same as strip: trims the value; null gives "".
     */
    public static String trim(String value) {
        return strip(value);
    }

    /**
     * Trims the value; null or blank gives null.
     */
    public static String stripToNull(String value) {
        if (value == null) {
            return null;
        }
        String s = value.trim();
        return s.isEmpty() ? null : s;
    }

    /**
     * Same as stripToNull.
     */
    public static String trimToNull(String value) {
        return stripToNull(value);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * The first value that is not blank, as given, or null.
     */
    public static String firstNonBlank(String... values) {
        if (values != null) {
            for (String v : values) {
                if (!isBlank(v)) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * The first value that is neither null nor empty, as given, or null.
     */
    public static String firstNonEmpty(String... values) {
        if (values != null) {
            for (String v : values) {
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Splits on any of the separator characters, trimming the parts and dropping empty ones.
     */
    public static List<String> split(String value, String separators) {
        return split(value, separators, true, true);
    }

    /**
     * Splits on any of the characters of separators. Null gives an empty list.
     */
    public static List<String> split(String value, String separators, boolean trim, boolean ignoreEmpty) {
        List<String> result = new ArrayList<>();
        if (value == null) {
            return result;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= value.length(); i++) {
            if (i == value.length() || separators.indexOf(value.charAt(i)) >= 0) {
                String s = trim ? sb.toString().trim() : sb.toString();
                if (!ignoreEmpty || !s.isEmpty()) {
                    result.add(s);
                }
                sb.setLength(0);
            } else {
                sb.append(value.charAt(i));
            }
        }
        return result;
    }

    public static String repeat(char c, int count) {
        return String.valueOf(c).repeat(Math.max(0, count));
    }

    /**
     * Double-quoted Java-style literal; null gives the bare text null.
     */
    public static String formatStringLiteral(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /**
     * Removes accents and other combining marks, e.g. "é" gives "e".
     */
    public static String normalizeString(String value) {
        if (value == null) {
            return null;
        }
        return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
    }
}
