// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.reflect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches the property views of the classes it is asked for.
 */
public final class NReflectRepository {
    private final Map<Class<?>, NReflectType> types = new ConcurrentHashMap<>();

    private NReflectRepository() {
    }

    public static NReflectRepository of() {
        return new NReflectRepository();
    }

    public NReflectType getType(Class<?> type) {
        return types.computeIfAbsent(type, NReflectType::new);
    }
}
