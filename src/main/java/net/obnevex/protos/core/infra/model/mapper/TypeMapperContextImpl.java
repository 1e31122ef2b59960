/*
 * Context bound to one TypeMapperRepository. It sends mapper lookup, mapToType and mapChildren
 * back to that repository and passes itself along, so nested mappings share its tree of traversed
 * objects and its settings. The tree holds source-to-result entries, which the repository checks
 * before mapping and fills afterwards.
 */
package net.obnevex.protos.core.infra.model.mapper;

import java.lang.reflect.Type;

import net.obnevex.nuts.util.NEqualizer;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FieldMapperStrategy;

class TypeMapperContextImpl implements TypeMapperContext {
    private final TypeMapperRepository typeMapperRepository;
    /**
     * Both strategies start as ANY and are reset to ANY when null is set, so callers never see
     * null.
     */
    private FieldMapperStrategy source = FieldMapperStrategy.ANY;
    private FieldMapperStrategy target = FieldMapperStrategy.ANY;
    /**
     * The equalizer starts at the library default and setEq(null) restores it, so getEq never
     * returns null.
     */
    private NEqualizer<Object> eq = NEqualizer.ofDefault();

    public TypeMapperContextImpl(TypeMapperRepository typeMapperRepository) {
        this(typeMapperRepository, null);
    }

    /**
     * Passing an existing tree lets a new context reuse results already recorded. Passing null
     * starts an empty one.
     */
    public TypeMapperContextImpl(TypeMapperRepository typeMapperRepository, TypeMapperTraversedTreeImpl tree) {
        this.typeMapperRepository = typeMapperRepository;
        this.tree = tree == null ? new TypeMapperTraversedTreeImpl() : tree;
    }

    /**
     * Final and assigned only in the two-argument constructor, which the one-argument form also
     * goes through.
     */
    private final TypeMapperTraversedTreeImpl tree;

    public Object get(Object key) {
        return tree.get(key);
    }

    public Object put(Object key, Object value) {
        return tree.put(key, value);
    }

    public <A, B> NOptional<TypeMapper> findTypeMapper(Class<A> from, Class<B> to) {
        return typeMapperRepository.findTypeMapper(from, to);
    }

    @Override
    public <A, B> B mapToType(A fromObj, Type toType) {
        // Passing this, not a fresh context, keeps nested mappings on the same tree, equalizer and
        // strategies.
        return typeMapperRepository.mapToType(fromObj, toType, this);
    }

    @Override
    public <A, B> void mapChildren(A fromObj, B toObj, Type toType) {
        // Forwards toType explicitly, so the mapper is chosen for the declared type and not only
        // for toObj's runtime class.
        typeMapperRepository.copy(fromObj, toObj,toType, this);
    }

    @Override
    public NEqualizer<Object> getEq() {
        return eq;
    }

    @Override
    public TypeMapperContext setEq(NEqualizer<Object> eq) {
        this.eq = eq == null ? NEqualizer.ofDefault() : eq;
        return this;
    }

    public FieldMapperStrategy getSource() {
        return source;
    }

    public FieldMapperStrategy getTarget() {
        return target;
    }

    public TypeMapperContext setSource(FieldMapperStrategy source) {
        this.source = source == null ? FieldMapperStrategy.ANY : source;
        return this;
    }

    public TypeMapperContext setTarget(FieldMapperStrategy target) {
        this.target = target == null ? FieldMapperStrategy.ANY : target;
        return this;
    }

}
