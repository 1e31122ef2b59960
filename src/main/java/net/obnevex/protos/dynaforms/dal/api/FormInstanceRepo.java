package net.obnevex.protos.dynaforms.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormInstanceRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FormInstanceRepo extends AppEntityRepo<FormInstance, FormInstanceRef, FormInstanceQuery> {
}
