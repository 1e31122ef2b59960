/*
 * Maps domain trace info back into its JPA form, the reverse of the from-JPA trace mapper. The two
 * dates are copied directly, and the two user references are turned into JPA entity-ref
 * embeddables through the context. map allocates a new JpaAppTraceInfo and fills it through copy.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppTraceInfo;
import net.obnevex.protos.core.infra.model.mapper.TypeMapper;
import net.obnevex.protos.core.infra.model.mapper.TypeMapperContext;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;

public class AppTraceInfoToJpaMapper implements TypeMapper {
    @Override
    public boolean copy(Object source, Object target, TypeMapperContext context) {
        AppTraceInfo trace = (AppTraceInfo) source;
        JpaAppTraceInfo jpa = (JpaAppTraceInfo) target;
        jpa.setCreationDate(trace.getCreationDate());
        jpa.setModificationDate(trace.getModificationDate());
        jpa.setCreationUser(
                context.mapToType(trace.getCreationUser(), JpaAppEntityRefEmbeddable.class));
        jpa.setModificationUser(
                context.mapToType(trace.getModificationUser(), JpaAppEntityRefEmbeddable.class));
        return true;
    }

    @Override
    public Object map(Object source, TypeMapperContext context) {
        JpaAppTraceInfo jpa = new JpaAppTraceInfo();
        copy(source, jpa, context);
        return jpa;
    }
}
