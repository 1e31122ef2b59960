// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Rewrites a name in another naming style. Words are split on separators (whitespace, '_', '-',
 * '+') and on case changes: "fixedDelay", "FIXED_DELAY" and "fixed-delay" all give [fixed, delay].
 */
public enum NNameFormat {
    CONST_NAME("_", Case.UPPER, Case.UPPER),
    ID_NAME("-", Case.LOWER, Case.LOWER),
    CLASS_NAME("", Case.TITLE, Case.TITLE),
    VAR_NAME("", Case.LOWER, Case.TITLE),
    UPPER_CAMEL_CASE("", Case.TITLE, Case.TITLE),
    LOWER_CAMEL_CASE("", Case.LOWER, Case.TITLE),
    LOWER_SNAKE_CASE("_", Case.LOWER, Case.LOWER),
    LOWER_KEBAB_CASE("-", Case.LOWER, Case.LOWER),
    KEBAB_CASE("-", Case.LOWER, Case.LOWER),
    UPPER_KEBAB_CASE("-", Case.UPPER, Case.UPPER),
    UPPER_TITLE_CASE(" ", Case.TITLE, Case.TITLE),
    TITLE_NAME(" ", Case.TITLE, Case.TITLE),
    TITLE_CASE(" ", Case.TITLE, Case.TITLE);

    private enum Case {
        LOWER, UPPER, TITLE
    }

    private final String separator;
    private final Case firstWord;
    private final Case otherWords;

    NNameFormat(String separator, Case firstWord, Case otherWords) {
        this.separator = separator;
        this.firstWord = firstWord;
        this.otherWords = otherWords;
    }

    /**
     * Null gives null.
     */
    public String format(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String[] words = parse(name, false);
        for (int i = 0; i < words.length; i++) {
            String w = words[i];
            if (i > 0) {
                sb.append(separator);
            }
            switch (i == 0 ? firstWord : otherWords) {
                case LOWER:
                    sb.append(w.toLowerCase());
                    break;
                case UPPER:
                    sb.append(w.toUpperCase());
                    break;
                default:
                    sb.append(w.substring(0, 1).toUpperCase()).append(w.substring(1).toLowerCase());
            }
        }
        return sb.toString();
    }

    public static boolean isSeparator(char c) {
        return Character.isWhitespace(c) || c == '_' || c == '-' || c == '+';
    }

    /**
     * The words of the name. With keepSeparators, each separator character comes as a one-character
     * item in its place; a split on a case change adds none.
     */
    public static String[] parse(String name, boolean keepSeparators) {
        List<String> all = new ArrayList<>();
        if (name == null) {
            return new String[0];
        }
        StringBuilder sb = new StringBuilder();
        int n = name.length();
        for (int i = 0; i < n; i++) {
            char c = name.charAt(i);
            if (isSeparator(c)) {
                flush(sb, all);
                if (keepSeparators) {
                    all.add(String.valueOf(c));
                }
                continue;
            }
            if (sb.length() > 0 && Character.isUpperCase(c)) {
                char prev = sb.charAt(sb.length() - 1);
                boolean nextLower = i + 1 < n && Character.isLowerCase(name.charAt(i + 1));
                // "fixedDelay" and "v2Beta" split before the capital, "HTMLParser" before "Parser".
                if (Character.isLowerCase(prev) || Character.isDigit(prev)
                        || (Character.isUpperCase(prev) && nextLower)) {
                    flush(sb, all);
                }
            }
            sb.append(c);
        }
        flush(sb, all);
        return all.toArray(new String[0]);
    }

    private static void flush(StringBuilder sb, List<String> all) {
        if (sb.length() > 0) {
            all.add(sb.toString());
            sb.setLength(0);
        }
    }
}
