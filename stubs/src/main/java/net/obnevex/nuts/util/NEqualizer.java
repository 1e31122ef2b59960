// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.Objects;

/**
 * Tells whether two values count as equal.
 */
public interface NEqualizer<T> {

    /**
     * Plain Objects.equals.
     */
    static <T> NEqualizer<T> ofDefault() {
        return Objects::equals;
    }

    boolean equals(T a, T b);
}
