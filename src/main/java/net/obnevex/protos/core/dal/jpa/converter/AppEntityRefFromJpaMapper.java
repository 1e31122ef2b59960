/*
 * Maps a JPA embeddable entity reference into the domain AppEntityRef by copying five fields: id,
 * name, short name, photo and reference type. map builds a new AppEntityRef from the embeddable's
 * values, passing null as the fourth constructor argument, and then runs copy over it, so both
 * entry points end with the same five fields set. copy returns true after every call.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.mapper.TypeMapper;
import net.obnevex.protos.core.infra.model.mapper.TypeMapperContext;

public class AppEntityRefFromJpaMapper implements TypeMapper  {
    @Override
    public boolean copy(Object source, Object target, TypeMapperContext context) {
        // The casts throw ClassCastException for other types, and a null source passes the cast
        // but fails on the first getter.
        JpaAppEntityRefEmbeddable jpa = (JpaAppEntityRefEmbeddable) source;
        AppEntityRef entity = (AppEntityRef) target;
        entity.setId(jpa.getId());
        entity.setName(jpa.getName());
        entity.setShortName(jpa.getShortName());
        entity.setPhoto(jpa.getPhoto());
        entity.setRefType(jpa.getRefType());
        return true;
    }

    @Override
    public Object map(Object source, TypeMapperContext context) {
        JpaAppEntityRefEmbeddable jpa = (JpaAppEntityRefEmbeddable) source;
        AppEntityRef entity = new AppEntityRef(jpa.getId(),jpa.getName(),jpa.getShortName(),null,jpa.getPhoto(),jpa.getRefType());
        copy(source, entity, context);
        return entity;
    }
}
