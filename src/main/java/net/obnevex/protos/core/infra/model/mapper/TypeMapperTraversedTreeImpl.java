package net.obnevex.protos.core.infra.model.mapper;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The objects already mapped in one run, keyed by identity, so that an object met twice maps to
 * one result. Plain values (strings, numbers, enums, dates...) are not recorded: they may be
 * shared by unrelated fields and mapped to different types.
 */
class TypeMapperTraversedTreeImpl implements TypeMapperTraversedTree {
    private final Map<Object, Object> mapped = new IdentityHashMap<>();

    public Object get(Object key) {
        if (key == null || TypeMapperRepositoryDef.isValueType(key.getClass())) {
            return null;
        }
        return mapped.get(key);
    }

    public Object put(Object key, Object value) {
        if (key == null || TypeMapperRepositoryDef.isValueType(key.getClass())) {
            return null;
        }
        return mapped.put(key, value);
    }
}
