package net.obnevex.protos.dynaforms.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.query.FormSessionQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FormSessionRepo extends AppEntityRepo<FormSession, FormSessionRef, FormSessionQuery> {
}
