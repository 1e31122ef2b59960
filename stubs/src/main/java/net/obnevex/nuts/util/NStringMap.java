// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map whose keys are paths of names joined by a separator.
 */
public final class NStringMap<V> {
    private final Map<String, V> map;
    private final char separator;

    private NStringMap(Map<String, V> map, char separator) {
        this.map = map;
        this.separator = separator;
    }

    public static <V> NStringMap<V> of(Map<String, V> map, char separator) {
        return new NStringMap<>(map == null ? new LinkedHashMap<>() : map, separator);
    }

    /**
     * The entries under the given path, keyed by the rest of their key: "a.b.c" under "a.b" is "c".
     */
    public Map<String, V> toMap(String prefix) {
        String p = prefix + separator;
        Map<String, V> r = new LinkedHashMap<>();
        for (Map.Entry<String, V> e : map.entrySet()) {
            if (e.getKey() != null && e.getKey().startsWith(p)) {
                r.put(e.getKey().substring(p.length()), e.getValue());
            }
        }
        return r;
    }
}
