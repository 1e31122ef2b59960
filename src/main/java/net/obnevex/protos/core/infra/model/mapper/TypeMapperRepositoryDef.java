package net.obnevex.protos.core.infra.model.mapper;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FieldMapperStrategy;

/**
 * The mappers of one repository. A lookup tries the mappers registered here for the source class,
 * its superclasses and its interfaces, then those of the parent definition, and falls back to the
 * built-in mappers: plain values are kept as they are, enums are converted by name, collections,
 * arrays and maps are rebuilt with mapped elements, and the project's own classes are mapped field
 * by field, fields being matched by name.
 */
class TypeMapperRepositoryDef {
    private static final String PROJECT_PACKAGE = "net.obnevex.protos.";
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private final TypeMapperRepositoryDef parent;
    private final Map<Class<?>, Map<Type, TypeMapper>> registered = new ConcurrentHashMap<>();

    TypeMapperRepositoryDef(TypeMapperRepositoryDef parent) {
        this.parent = parent;
    }

    /**
     * Registers the mapper unless one is already registered here for the same pair of types.
     */
    public void tryRegister(Class<?> from, Type to, TypeMapper mapper) {
        registered.computeIfAbsent(from, k -> new ConcurrentHashMap<>()).putIfAbsent(to, mapper);
    }

    public void tryRegister(Class<?> from, Class<?> to, TypeMapper mapper) {
        tryRegister(from, (Type) to, mapper);
    }

    public NOptional<TypeMapper> findTypeMapper(Class<?> from, Type to) {
        TypeMapper m = findRegistered(from, to);
        if (m == null && to instanceof ParameterizedType) {
            m = findRegistered(from, ((ParameterizedType) to).getRawType());
        }
        if (m != null) {
            return NOptional.of(m);
        }
        TypeMapper b = builtinMapper(from, to);
        if (b != null) {
            return NOptional.of(b);
        }
        return NOptional.ofError(NMsg.ofC("no type mapper from %s to %s", from.getName(), to.getTypeName()));
    }

    private TypeMapper findRegistered(Class<?> from, Type to) {
        for (TypeMapperRepositoryDef d = this; d != null; d = d.parent) {
            for (Class<?> c : hierarchy(from)) {
                Map<Type, TypeMapper> byTarget = d.registered.get(c);
                TypeMapper m = byTarget == null ? null : byTarget.get(to);
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }

    private static TypeMapper builtinMapper(Class<?> from, Type to) {
        Class<?> target = box(TypeHelper.rawClass(to).get());
        if (isValueType(from) && target.isAssignableFrom(from)) {
            return IdentityTypeMapper.IDENTITY_TYPE_MAPPER;
        }
        if (target.isEnum() && (from.isEnum() || from == String.class)) {
            return new EnumTypeMapper(target);
        }
        if (target == String.class && Enum.class.isAssignableFrom(from)) {
            return new EnumNameTypeMapper();
        }
        boolean iterable = from.isArray() || Collection.class.isAssignableFrom(from);
        if (Collection.class.isAssignableFrom(target) && iterable) {
            return new CollectionTypeMapper(to);
        }
        if (target.isArray() && iterable) {
            return new ArrayTypeMapper(to);
        }
        if (Map.class.isAssignableFrom(target) && Map.class.isAssignableFrom(from)) {
            return new MapTypeMapper(to);
        }
        if (target.isAssignableFrom(from) && !isProjectBean(from)) {
            return IdentityTypeMapper.IDENTITY_TYPE_MAPPER;
        }
        if (isProjectBean(from) && (isProjectBean(target) || target.isAssignableFrom(from))) {
            return new BeanTypeMapper(target);
        }
        return null;
    }

    /**
     * Immutable values that are shared rather than copied: primitives and their wrappers, numbers,
     * strings, enums, dates and times, uuids, and arrays of primitives.
     */
    static boolean isValueType(Class<?> c) {
        return c.isPrimitive()
                || Enum.class.isAssignableFrom(c)
                || Number.class.isAssignableFrom(c)
                || c == String.class || c == Boolean.class || c == Character.class
                || c == UUID.class || c == Class.class
                || Date.class.isAssignableFrom(c)
                || c.getName().startsWith("java.time.")
                || (c.isArray() && c.getComponentType().isPrimitive());
    }

    private static boolean isProjectBean(Class<?> c) {
        return !c.isArray() && !isValueType(c)
                && !Collection.class.isAssignableFrom(c) && !Map.class.isAssignableFrom(c)
                && c.getName().startsWith(PROJECT_PACKAGE);
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        return Array.get(Array.newInstance(c, 1), 0).getClass();
    }

    /**
     * The class, its superclasses, then every interface they implement.
     */
    private static List<Class<?>> hierarchy(Class<?> from) {
        Set<Class<?>> all = new LinkedHashSet<>();
        for (Class<?> c = from; c != null; c = c.getSuperclass()) {
            all.add(c);
        }
        List<Class<?>> pending = new ArrayList<>(all);
        for (int i = 0; i < pending.size(); i++) {
            for (Class<?> itf : pending.get(i).getInterfaces()) {
                if (all.add(itf)) {
                    pending.add(itf);
                }
            }
        }
        return new ArrayList<>(all);
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }

    private static List<Object> elementsOf(Object value) {
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<?>) value);
        }
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < Array.getLength(value); i++) {
            all.add(Array.get(value, i));
        }
        return all;
    }

    /**
     * Arrays are compared by content, other values by the context's equalizer.
     */
    private static boolean sameValue(Object a, Object b, TypeMapperContext context) {
        if (a != null && b != null && a.getClass().isArray() && b.getClass().isArray()) {
            return Objects.deepEquals(a, b);
        }
        return context.getEq().equals(a, b);
    }

    /**
     * Instance fields by name, the subclass's first when a name is declared twice.
     */
    private static Map<String, Field> fieldsOf(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            Map<String, Field> all = new LinkedHashMap<>();
            for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && !all.containsKey(f.getName())) {
                        f.setAccessible(true);
                        all.put(f.getName(), f);
                    }
                }
            }
            return Collections.unmodifiableMap(all);
        });
    }

    private static class EnumTypeMapper implements TypeMapper {
        private final Class target;

        EnumTypeMapper(Class<?> target) {
            this.target = target;
        }

        @Override
        public boolean copy(Object fromObj, Object toObj, TypeMapperContext context) {
            return false;
        }

        @Override
        public Object map(Object fromObj, TypeMapperContext context) {
            String name = fromObj instanceof Enum ? ((Enum<?>) fromObj).name() : (String) fromObj;
            return Enum.valueOf(target, name);
        }
    }

    private static class EnumNameTypeMapper implements TypeMapper {
        @Override
        public boolean copy(Object fromObj, Object toObj, TypeMapperContext context) {
            return false;
        }

        @Override
        public Object map(Object fromObj, TypeMapperContext context) {
            return ((Enum<?>) fromObj).name();
        }
    }

    /**
     * Copying into an existing collection replaces its content, and reports a change only when the
     * mapped content differs.
     */
    private static class CollectionTypeMapper implements TypeMapper {
        private final Type to;

        CollectionTypeMapper(Type to) {
            this.to = to;
        }

        @Override
        public boolean copy(Object fromObj, Object toObj, TypeMapperContext context) {
            Collection<Object> target = (Collection<Object>) toObj;
            Collection<Object> mapped = (Collection<Object>) TypeMapperRepository.newInstance(toObj.getClass());
            fill(fromObj, mapped, context);
            if (context.getEq().equals(target, mapped)) {
                return false;
            }
            target.clear();
            target.addAll(mapped);
            return true;
        }

        @Override
        public Object map(Object fromObj, TypeMapperContext context) {
            Collection<Object> mapped = (Collection<Object>) TypeMapperRepository.newInstance(to);
            fill(fromObj, mapped, context);
            return mapped;
        }

        private void fill(Object fromObj, Collection<Object> mapped, TypeMapperContext context) {
            Type elementType = typeArgument(to, 0);
            for (Object e : elementsOf(fromObj)) {
                mapped.add(context.mapToType(e, elementType));
            }
        }
    }

    /**
     * An existing array can only take content of the same length.
     */
    private static class ArrayTypeMapper implements TypeMapper {
        private final Type componentType;

        ArrayTypeMapper(Type to) {
            this.componentType = to instanceof GenericArrayType
                    ? ((GenericArrayType) to).getGenericComponentType()
                    : ((Class<?>) to).getComponentType();
        }

        @Override
        public boolean copy(Object fromObj, Object toObj, TypeMapperContext context) {
            List<Object> elements = elementsOf(fromObj);
            if (elements.size() != Array.getLength(toObj)) {
                throw new IllegalArgumentException("cannot copy " + elements.size() + " elements into an array of "
                        + Array.getLength(toObj));
            }
            boolean changed = false;
            for (int i = 0; i < elements.size(); i++) {
                Object v = context.mapToType(elements.get(i), componentType);
                if (!sameValue(Array.get(toObj, i), v, context)) {
                    Array.set(toObj, i, v);
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public Object map(Object fromObj, TypeMapperContext context) {
            List<Object> elements = elementsOf(fromObj);
            Object array = Array.newInstance(TypeHelper.rawClass(componentType).get(), elements.size());
            for (int i = 0; i < elements.size(); i++) {
                Array.set(array, i, context.mapToType(elements.get(i), componentType));
            }
            return array;
        }
    }

    /**
     * Keys and values are both mapped. Copying replaces the content, as for collections.
     */
    private static class MapTypeMapper implements TypeMapper {
        private final Type to;

        MapTypeMapper(Type to) {
            this.to = to;
        }

        @Override
        public boolean copy(Object fromObj, Object toObj, TypeMapperContext context) {
            Map<Object, Object> target = (Map<Object, Object>) toObj;
            Map<Object, Object> mapped = (Map<Object, Object>) TypeMapperRepository.newInstance(toObj.getClass());
            fill(fromObj, mapped, context);
            if (context.getEq().equals(target, mapped)) {
                return false;
            }
            target.clear();
            target.putAll(mapped);
            return true;
        }

        @Override
        public Object map(Object fromObj, TypeMapperContext context) {
            Map<Object, Object> mapped = (Map<Object, Object>) TypeMapperRepository.newInstance(to);
            fill(fromObj, mapped, context);
            return mapped;
        }

        private void fill(Object fromObj, Map<Object, Object> mapped, TypeMapperContext context) {
            Type keyType = typeArgument(to, 0);
            Type valueType = typeArgument(to, 1);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) fromObj).entrySet()) {
                mapped.put(context.mapToType(e.getKey(), keyType), context.mapToType(e.getValue(), valueType));
            }
        }
    }

    /**
     * Maps a project object to a new instance of the target class, or of the source's own class
     * when it already fits the target type, then copies the fields that both classes declare under
     * the same name. Each value is mapped to the type of the target field; a null value leaves a
     * primitive field as it is; a target field that already holds a project object is copied
     * into, so that its other fields stay, unless that pair is already being copied. A class
     * without a no-argument constructor is shared as it is when it fits the target type.
     */
    private static class BeanTypeMapper implements TypeMapper {
        private final Class<?> target;

        BeanTypeMapper(Class<?> target) {
            this.target = target;
        }

        @Override
        public boolean copy(Object fromObj, Object toObj, TypeMapperContext context) {
            Map<String, Field> sourceFields = fieldsOf(fromObj.getClass());
            boolean changed = false;
            try {
                for (Field tf : fieldsOf(toObj.getClass()).values()) {
                    Field sf = sourceFields.get(tf.getName());
                    if (sf == null || (context.getSource() == FieldMapperStrategy.NON_BLANK && NBlankable.isBlank(sf.get(fromObj)))) {
                        continue;
                    }
                    Object sv = sf.get(fromObj);
                    Object tv = tf.get(toObj);
                    if (sv != null && tv != null && isProjectBean(sv.getClass()) && isProjectBean(tv.getClass())) {
                        // the pair is recorded while it is copied, so that a cycle back to it ends here
                        Object before = context.put(sv, tv);
                        if (before != tv) {
                            changed |= context.findTypeMapper(sv.getClass(), tv.getClass()).get().copy(sv, tv, context);
                        }
                        context.put(sv, before);
                        continue;
                    }
                    Object v = context.mapToType(sv, tf.getGenericType());
                    if (v == null && tf.getType().isPrimitive()) {
                        continue;
                    }
                    if (!sameValue(tf.get(toObj), v, context)) {
                        tf.set(toObj, v);
                        changed = true;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
            return changed;
        }

        @Override
        public Object map(Object fromObj, TypeMapperContext context) {
            Class<?> type = target.isInstance(fromObj) ? fromObj.getClass() : target;
            Object toObj;
            try {
                toObj = TypeHelper.constructorOf(type).newInstance();
            } catch (IllegalArgumentException e) {
                if (target.isInstance(fromObj)) {
                    return fromObj;
                }
                throw e;
            }
            // recorded before the fields are copied, so that a cycle back to fromObj ends here
            context.put(fromObj, toObj);
            copy(fromObj, toObj, context);
            return toObj;
        }
    }
}
