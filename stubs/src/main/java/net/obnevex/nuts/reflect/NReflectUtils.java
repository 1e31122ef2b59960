// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.reflect;

import java.util.HashMap;
import java.util.Map;

public final class NReflectUtils {
    private static final Map<Class<?>, Object> PRIMITIVE_DEFAULTS = new HashMap<>();

    static {
        PRIMITIVE_DEFAULTS.put(boolean.class, false);
        PRIMITIVE_DEFAULTS.put(byte.class, (byte) 0);
        PRIMITIVE_DEFAULTS.put(short.class, (short) 0);
        PRIMITIVE_DEFAULTS.put(char.class, '\0');
        PRIMITIVE_DEFAULTS.put(int.class, 0);
        PRIMITIVE_DEFAULTS.put(long.class, 0L);
        PRIMITIVE_DEFAULTS.put(float.class, 0f);
        PRIMITIVE_DEFAULTS.put(double.class, 0d);
    }

    private NReflectUtils() {
    }

    /**
     * The class behind generated proxy subclasses (Spring CGLIB "$$" classes, Hibernate
     * proxies); any other class is returned as is.
     */
    public static Class<?> unproxyType(Class<?> type) {
        Class<?> c = type;
        while (c != null && c.getSuperclass() != null
                && (c.getName().contains("$$") || c.getName().contains("$HibernateProxy$"))) {
            c = c.getSuperclass();
        }
        return c;
    }

    /**
     * The zero value of a primitive type, null for any other type.
     */
    public static Object getDefaultValue(Class<?> type) {
        return PRIMITIVE_DEFAULTS.get(type);
    }
}
