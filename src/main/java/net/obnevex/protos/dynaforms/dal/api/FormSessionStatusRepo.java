package net.obnevex.protos.dynaforms.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.infra.entity.FormSessionStatus;
import net.obnevex.protos.dynaforms.infra.query.FormSessionStatusQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FormSessionStatusRepo extends AppEntityRepo<FormSessionStatus, FormSessionStatusRef, FormSessionStatusQuery> {
}
