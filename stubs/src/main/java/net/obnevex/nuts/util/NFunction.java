// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.function.Function;

import net.obnevex.nuts.elem.NElement;

/**
 * A function that may carry a description of itself, which toString() gives.
 */
public interface NFunction<T, V> extends Function<T, V> {

    static <T, V> NFunction<T, V> of(Function<T, V> function) {
        return of(function, null);
    }

    static <T, V> NFunction<T, V> of(Function<T, V> function, NElement description) {
        return new NFunction<T, V>() {
            @Override
            public V apply(T t) {
                return function.apply(t);
            }

            @Override
            public String toString() {
                return description == null ? String.valueOf(function) : description.toString();
            }
        };
    }

    default NFunction<T, V> redescribe(NElement description) {
        return of(this, description);
    }
}
