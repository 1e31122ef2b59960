/*
 * State passed through one mapping run: a key-to-value store that the repository uses to remember
 * mapped objects, and lookup and recursive-mapping helpers. It also holds an equalizer and the
 * source and target field strategies. The setters return the context, so calls can be chained.
 */
package net.obnevex.protos.core.infra.model.mapper;

import java.lang.reflect.Type;

import net.obnevex.nuts.util.NEqualizer;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FieldMapperStrategy;

public interface TypeMapperContext {
    Object get(Object key);

    Object put(Object key, Object value);

    <A, B> NOptional<TypeMapper> findTypeMapper(Class<A> from, Class<B> to);

    <A, B> B mapToType(A fromObj, Type toType);

    <A, B> void mapChildren(A fromObj, B toObj, Type toType);

    NEqualizer<Object> getEq();

    TypeMapperContext setEq(NEqualizer<Object>  eq);

    FieldMapperStrategy getSource();

    FieldMapperStrategy getTarget();
    TypeMapperContext setSource(FieldMapperStrategy source);
    TypeMapperContext setTarget(FieldMapperStrategy target);
}
