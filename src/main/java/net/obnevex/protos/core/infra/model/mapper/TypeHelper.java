package net.obnevex.protos.core.infra.model.mapper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * Reflection helpers: raw classes of generic types, no-argument construction and field access
 * that reaches private and inherited fields.
 */
public class TypeHelper {

    /**
     * The class behind a type: the raw class of a parameterized type, the first bound of a type
     * variable or wildcard, and an array class for a generic array. Empty for null.
     */
    public static NOptional<Class<?>> rawClass(Type type) {
        if (type instanceof Class) {
            return NOptional.of((Class<?>) type);
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return rawClass(((GenericArrayType) type).getGenericComponentType())
                    .map(c -> Array.newInstance(c, 0).getClass());
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length == 0 ? NOptional.of(Object.class) : rawClass(bounds[0]);
        }
        if (type instanceof WildcardType) {
            Type[] bounds = ((WildcardType) type).getUpperBounds();
            return bounds.length == 0 ? NOptional.of(Object.class) : rawClass(bounds[0]);
        }
        return NOptional.ofError(NMsg.ofC("no raw class for type %s", type));
    }

    /**
     * The no-argument constructor of the class, private ones included. Throws when there is none.
     */
    public static <T> NoArgConstructor<T> constructorOf(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return new NoArgConstructor<>(c);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("no default constructor for " + type.getName(), e);
        }
    }

    /**
     * Reads a field declared by the object's class or any of its superclasses.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        try {
            return findField(obj.getClass(), fieldName).get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Writes a field declared by the object's class or any of its superclasses. A primitive field
     * takes the unboxed value.
     */
    public static void setFieldValue(Object obj, String fieldName, Object value) {
        try {
            findField(obj.getClass(), fieldName).set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Whether the class is on the classpath; the class is not initialized.
     */
    public static boolean isLoadableClass(String className) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Class.forName(className, false, cl == null ? TypeHelper.class.getClassLoader() : cl);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    private static Field findField(Class<?> type, String fieldName) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("field " + fieldName + " not found in " + type.getName());
    }

    /**
     * A no-argument constructor whose newInstance reports failures as unchecked exceptions.
     */
    public static class NoArgConstructor<T> {
        private final Constructor<T> constructor;

        private NoArgConstructor(Constructor<T> constructor) {
            this.constructor = constructor;
        }

        public T newInstance() {
            try {
                return constructor.newInstance();
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalArgumentException(cause);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
