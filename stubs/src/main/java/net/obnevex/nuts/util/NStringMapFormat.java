// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.LinkedHashMap;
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
}
