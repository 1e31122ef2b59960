/*
 * Registry and entry point for object mapping. Each instance keeps its own definition, built with
 * a static definition shared by all instances as its constructor argument. mapToType finds a
 * mapper from the source's runtime class and the target type, runs it, and records the result in
 * the context under the source object. Within one context, later requests for the same source can
 * then reuse that result. copy fills an existing target instead, and newInstance gives default
 * instances for common collection interfaces or for classes with a no-argument constructor.
 */
package net.obnevex.protos.core.infra.model.mapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.util.NOptional;

public class TypeMapperRepository {
    private static final TypeMapperRepositoryDef staticDef = new TypeMapperRepositoryDef(null);
    private final TypeMapperRepositoryDef def =
            new TypeMapperRepositoryDef(staticDef);


    public <A, B> B mapToType(A fromObj, Class<B> toType) {
        // A fresh context per call means results are reused only within this call, never across
        // separate calls.
        return mapToType(fromObj, toType, createContext());
    }

    public TypeMapperContext createContext() {
        return new TypeMapperContextImpl(this);
    }


    public <A, B> B mapToType(A fromObj, Type toType, TypeMapperContext context) {
        // A null source maps to null with no mapper lookup and no cache entry.
        if (fromObj == null) {
            return null;
        }
        Object cached = context.get(fromObj);
        if (cached != null) {
            // A cached result is reused only if it fits the requested type. For example, if a
            // source was first mapped to a String and is now asked for as an Integer, the String
            // fails isInstance, the mapper runs again, and the new result replaces the entry. An
            // unknown raw class accepts whatever is cached.
            Class<?> raw = TypeHelper.rawClass(toType).orElse(null);
            if (raw == null || raw.isInstance(cached)) {
                return (B) cached;
            }
        }
        // The lookup uses the source's runtime class, not the declared type A, so a subclass
        // instance finds the mappers registered for its own class.
        TypeMapper m = def.findTypeMapper(fromObj.getClass(), toType).get();
        Object o = m.map(fromObj, context);
        // The result is stored after map returns, so later requests for this source in the same
        // context can reuse it.
        context.put(fromObj,o);
        return (B)o;
    }

    public <A, B> boolean copy(A fromObj, B toObj) {
        // The target type comes from toObj's runtime class, so toObj must be non-null.
        return copy(fromObj, toObj, toObj.getClass(), createContext());
    }

    public <A, B> boolean copy(A fromObj, B toObj, TypeMapperContext context) {
        return copy(fromObj, toObj, toObj.getClass(), context);
    }

    public <A, B> boolean copy(A fromObj, B toObj, Type toType,TypeMapperContext context) {
        // A null toType falls back to toObj's runtime class, as the shorter overloads do.
        if(toType==null){
            toType = toObj.getClass();
        }
        // fromObj must be non-null, since its runtime class picks the mapper.
        TypeMapper m = def.findTypeMapper(fromObj.getClass(), toType).get();
        return m.copy(fromObj, toObj,context);
    }

    static Object newInstance(Type t) {
        Class clazz = TypeHelper.rawClass(t).get();
        // The interface check uses exact equality: List and Collection give ArrayList, Set gives
        // HashSet, and Map gives LinkedHashMap, which keeps insertion order. Any other interface,
        // such as SortedSet, throws.
        if (clazz.isInterface()) {
            if (List.class.equals(clazz)) {
                return new ArrayList();
            } else if (Set.class.equals(clazz)) {
                return new HashSet();
            } else if (Collection.class.equals(clazz)) {
                return new ArrayList();
            } else if (Map.class.equals(clazz)) {
                return new LinkedHashMap();
            }
            throw new IllegalArgumentException("Not supported yet");
        } else {
            Constructor cons;
            try {
                // Needs a no-argument constructor of any visibility, since setAccessible opens
                // private ones. A missing constructor or a failing one comes out as a
                // RuntimeException wrapping the reflective exception.
                cons = clazz.getDeclaredConstructor();
                cons.setAccessible(true);
                return (cons.newInstance());
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public <A, B> NOptional<TypeMapper> findTypeMapper(Class<A> from, Class<B> to) {
        return def.findTypeMapper(from, to);
    }

    /**
     * This overload registers for a generic Type target, and the next one for a plain Class. Both
     * hand the pair straight to this repository's own definition.
     */
    public void tryRegister(Class<?> from, Type to, TypeMapper mapper) {
        def.tryRegister(from, to, mapper);
    }

    public void tryRegister(Class<?> from, Class<?> to, TypeMapper mapper) {
        def.tryRegister(from, to, mapper);
    }
}
