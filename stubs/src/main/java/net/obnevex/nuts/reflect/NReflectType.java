// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.obnevex.nuts.util.NOptional;

/**
 * Property view of a class. A property is read through its public getter (getX or isX) or else
 * through an instance field of that name, declared in the class or a superclass.
 */
public final class NReflectType {
    private final Class<?> type;
    private final Map<String, NOptional<NReflectProperty>> properties = new ConcurrentHashMap<>();

    NReflectType(Class<?> type) {
        this.type = type;
    }

    public NOptional<NReflectProperty> getProperty(String name) {
        return properties.computeIfAbsent(name, n -> NOptional.ofNamed(find(n), "property " + n + " of " + type.getName()));
    }

    private NReflectProperty find(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getter : new String[]{"get" + suffix, "is" + suffix}) {
            try {
                Method m = type.getMethod(getter);
                if (!Modifier.isStatic(m.getModifiers()) && m.getReturnType() != void.class) {
                    m.setAccessible(true);
                    return new NReflectProperty(name, m, null);
                }
            } catch (NoSuchMethodException | RuntimeException ex) {
                // try the next form
            }
        }
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return new NReflectProperty(name, null, f);
                }
            } catch (NoSuchFieldException | RuntimeException ex) {
                // look in the superclass
            }
        }
        return null;
    }
}
