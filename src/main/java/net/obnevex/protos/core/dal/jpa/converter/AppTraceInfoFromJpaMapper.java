/*
 * Maps a JPA trace record into the domain AppTraceInfo. The creation and modification dates are
 * copied as they are, while the creation and modification users go through the context mapper to
 * AppUserRef. map creates an empty AppTraceInfo and fills it through copy, so both entry points
 * share one field list.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import net.obnevex.protos.core.dal.jpa.common.JpaAppTraceInfo;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.mapper.TypeMapper;
import net.obnevex.protos.core.infra.model.mapper.TypeMapperContext;
import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;

public class AppTraceInfoFromJpaMapper implements TypeMapper {
    @Override
    public boolean copy(Object source, Object target, TypeMapperContext context) {
        JpaAppTraceInfo jpa = (JpaAppTraceInfo) source;
        AppTraceInfo trace = (AppTraceInfo) target;
        trace.setCreationDate(jpa.getCreationDate());
        trace.setModificationDate(jpa.getModificationDate());
        trace.setCreationUser(context.mapToType(jpa.getCreationUser(), AppUserRef.class));
        trace.setModificationUser(context.mapToType(jpa.getModificationUser(), AppUserRef.class));
        return true;
    }

    @Override
    public Object map(Object source, TypeMapperContext context) {
        AppTraceInfo trace = new AppTraceInfo();
        copy(source, trace, context);
        return trace;
    }
}
