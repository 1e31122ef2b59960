// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import net.obnevex.nuts.text.NMsg;

/**
 * Argument checks that throw NIllegalArgumentException naming the checked value.
 */
public final class NAssert {

    private NAssert() {
    }

    public static <T> T requireNamedNonNull(T value, String name) {
        if (value == null) {
            throw new NIllegalArgumentException(NMsg.ofC("%s should not be null", name));
        }
        return value;
    }

    public static <T> T requireNamedNull(T value, String name) {
        if (value != null) {
            throw new NIllegalArgumentException(NMsg.ofC("%s should be null", name));
        }
        return value;
    }

    /**
     * Blank as NBlankable.isBlank tells it.
     */
    public static <T> T requireNamedNonBlank(T value, String name) {
        if (NBlankable.isBlank(value)) {
            throw new NIllegalArgumentException(NMsg.ofC("%s should not be blank", name));
        }
        return value;
    }

    /**
     * Same as requireNamedNonBlank.
     */
    public static <T> T requireNonBlank(T value, String name) {
        return requireNamedNonBlank(value, name);
    }

    /**
     * Same as requireNamedNonNull.
     */
    public static <T> T requireNonNull(T value, String name) {
        return requireNamedNonNull(value, name);
    }

    public static void requireNamedFalse(boolean value, String name) {
        if (value) {
            throw new NIllegalArgumentException(NMsg.ofC("%s should be false", name));
        }
    }

    public static void requireNamedTrue(boolean value, String name) {
        if (!value) {
            throw new NIllegalArgumentException(NMsg.ofC("%s should be true", name));
        }
    }
}
