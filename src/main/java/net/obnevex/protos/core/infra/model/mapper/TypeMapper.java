/*
 * Contract for turning one object into another, or for filling an existing target from a source.
 */
package net.obnevex.protos.core.infra.model.mapper;

public interface TypeMapper {
    boolean copy(Object fromObj,Object toObj,TypeMapperContext context);
    public Object map(Object fromObj, TypeMapperContext context);
}
