// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads "k1=v1,k2=v2" text into an ordered map. Keys and values are trimmed, a key without '='
 * gets "", and a backslash takes the next character as is.
 */
public class NStringMapFormat {

    public static final NStringMapFormat COMMA_FORMAT = new NStringMapFormat('=', ',');

    private final char equalsChar;
    private final char separatorChar;

    public NStringMapFormat(char equalsChar, char separatorChar) {
        this.equalsChar = equalsChar;
        this.separatorChar = separatorChar;
    }

    public NOptional<Map<String, String>> parse(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null) {
            return NOptional.of(map);
        }
        StringBuilder key = new StringBuilder();
        StringBuilder value = null;
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : separatorChar;
            StringBuilder current = value == null ? key : value;
            if (i < text.length() && c == '\\' && i + 1 < text.length()) {
                current.append(text.charAt(++i));
            } else if (c == separatorChar) {
                String k = key.toString().trim();
                if (!k.isEmpty() || value != null) {
                    map.put(k, value == null ? "" : value.toString().trim());
                }
                key.setLength(0);
                value = null;
            } else if (c == equalsChar && value == null) {
                value = new StringBuilder();
            } else {
                current.append(c);
            }
        }
        return NOptional.of(map);
    }

    /**
     * Like parse, keeping every value of a repeated key in order. A value may be quoted with
     * ' or "; a blank separator stands for any run of blanks.
     */
    public NOptional<Map<String, List<String>>> parseDuplicates(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        int i = 0;
        int n = text == null ? 0 : text.length();
        while (i < n) {
            char c = text.charAt(i);
            if (isSeparator(c)) {
                i++;
                continue;
            }
            StringBuilder key = new StringBuilder();
            while (i < n && text.charAt(i) != equalsChar && !isSeparator(text.charAt(i))) {
                key.append(text.charAt(i++));
            }
            String value = "";
            if (i < n && text.charAt(i) == equalsChar) {
                i++;
                StringBuilder v = new StringBuilder();
                char quote = i < n && (text.charAt(i) == '"' || text.charAt(i) == '\'') ? text.charAt(i++) : 0;
                while (i < n && (quote != 0 ? text.charAt(i) != quote : !isSeparator(text.charAt(i)))) {
                    if (text.charAt(i) == '\\' && i + 1 < n) {
                        i++;
                    }
                    v.append(text.charAt(i++));
                }
                if (quote != 0) {
                    i++;
                }
                value = v.toString();
            }
            map.computeIfAbsent(key.toString(), k -> new ArrayList<>()).add(value);
        }
        return NOptional.of(map);
    }

    private boolean isSeparator(char c) {
        return c == separatorChar || (separatorChar == ' ' && Character.isWhitespace(c));
    }
}
