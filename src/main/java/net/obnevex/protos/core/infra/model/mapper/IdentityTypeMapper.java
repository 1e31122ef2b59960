/*
 * Mapper that gives back the source object itself from map and declines copy by returning false.
 * It is exposed as one shared instance.
 */
package net.obnevex.protos.core.infra.model.mapper;

class IdentityTypeMapper implements TypeMapper {

    public static final IdentityTypeMapper IDENTITY_TYPE_MAPPER = new IdentityTypeMapper();

    @Override
    public boolean copy(Object fromObj, Object toObj, TypeMapperContext context) {
        return false;
    }

    @Override
    public Object map(Object fromObj, TypeMapperContext context) {
        return fromObj;
    }
}
