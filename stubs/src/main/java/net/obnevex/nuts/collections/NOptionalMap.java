// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.collections;

import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;

/**
 * A map whose lookups answer an NOptional named after the key, so that a missing entry fails
 * with its name when read.
 */
public class NOptionalMap<K, V> {
    private final Map<K, V> map = new LinkedHashMap<>();

    /**
     * A copy of the given entries (a Properties or any map; null gives an empty map).
     */
    @SuppressWarnings("unchecked")
    public NOptionalMap(Map<?, ?> entries) {
        if (entries != null) {
            entries.forEach((k, v) -> map.put((K) k, (V) v));
        }
    }

    public static <K, V> NOptionalMap<K, V> of(Map<?, ?> entries) {
        return new NOptionalMap<>(entries);
    }

    public NOptional<V> get(K key) {
        return NOptional.ofNamed(map.get(key), String.valueOf(key));
    }

    /**
     * The value of the key, or null.
     */
    public V getProperty(K key) {
        return map.get(key);
    }
}
