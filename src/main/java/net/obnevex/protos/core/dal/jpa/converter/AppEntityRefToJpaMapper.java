/*
 * Maps a domain AppEntityRef into a JPA embeddable, the reverse of the from-JPA mapper. copy
 * writes id, name, short name, photo and reference type onto an existing embeddable. map creates
 * an empty embeddable and fills it through copy.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.mapper.TypeMapper;
import net.obnevex.protos.core.infra.model.mapper.TypeMapperContext;

public class AppEntityRefToJpaMapper implements TypeMapper {
    @Override
    public boolean copy(Object source, Object target, TypeMapperContext context) {
        AppEntityRef entity = (AppEntityRef) source;
        JpaAppEntityRefEmbeddable jpa = (JpaAppEntityRefEmbeddable) target;
        jpa.setId(entity.getId());
        jpa.setName(entity.getName());
        jpa.setShortName(entity.getShortName());
        jpa.setPhoto(entity.getPhoto());
        jpa.setRefType(entity.getRefType());
        return true;
    }

    @Override
    public Object map(Object source, TypeMapperContext context) {
        // map always allocates a fresh embeddable, so no two results share an instance.
        JpaAppEntityRefEmbeddable jpa = new JpaAppEntityRefEmbeddable();
        copy(source, jpa, context);
        return jpa;
    }
}
