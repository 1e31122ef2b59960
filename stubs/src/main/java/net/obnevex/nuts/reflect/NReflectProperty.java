// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A readable property, backed by a getter or a field.
 */
public final class NReflectProperty {
    private final String name;
    private final Method getter;
    private final Field field;

    NReflectProperty(String name, Method getter, Field field) {
        this.name = name;
        this.getter = getter;
        this.field = field;
    }

    public Object read(Object instance) {
        try {
            return getter != null ? getter.invoke(instance) : field.get(instance);
        } catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new IllegalStateException(c);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException("cannot read " + name, ex);
        }
    }
}
