// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * A value that can tell whether it is blank.
 */
public interface NBlankable {

    boolean isBlank();

    /**
     * Null, whitespace-only text, an empty collection, map or array, and a blank NBlankable are
     * blank; any other value is not.
     */
    static boolean isBlank(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            CharSequence s = (CharSequence) value;
            for (int i = 0; i < s.length(); i++) {
                if (!Character.isWhitespace(s.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        if (value instanceof NBlankable) {
            return ((NBlankable) value).isBlank();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
    }

    static boolean isNonBlank(Object value) {
        return !isBlank(value);
    }
}
