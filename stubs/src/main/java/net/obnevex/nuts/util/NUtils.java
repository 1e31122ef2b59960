// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

public final class NUtils {
    private NUtils() {
    }

    /**
     * The first value that is not null, or null when both are.
     */
    public static <T> T firstNonNull(T a, T b) {
        return a != null ? a : b;
    }
}
