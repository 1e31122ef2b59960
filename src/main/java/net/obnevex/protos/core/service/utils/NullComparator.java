package net.obnevex.protos.core.service.utils;

import java.util.Comparator;
import java.util.function.Function;

/**
 * Compares items by a key that may be null: null keys come first, the others follow the given
 * comparator.
 */
public class NullComparator {
    public static <T, K> Comparator<T> of(Function<T, K> key, Comparator<K> comparator) {
        return Comparator.comparing(key, Comparator.nullsFirst(comparator));
    }
}
